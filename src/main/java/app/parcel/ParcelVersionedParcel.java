/*
 * Adapts androidx VersionedParcel field-by-field serialization onto an Android Parcel. Each field
 * is written as a header of two ints, a length and a field ID, followed by the field's data:
 * setOutputField writes a zero length as a placeholder and closeField goes back to fill it in.
 * Reading walks these headers from readOffset, jumping by each length, until readField finds the
 * requested ID or passes it. Sub-parcels reuse the same Parcel and the reflection caches, with a
 * narrower end bound.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {

	public final Parcel parcel;
	public final int parcelStart;
	public final int parcelEnd;
	public final String prefix;
	/**
	 * Maps each field ID to the Parcel position of its length placeholder.
	 */
	public final SparseIntArray offsets = new SparseIntArray();
	/**
	 * ID of the field currently being written; -1 means none is open yet, so closeField does
	 * nothing.
	 */
	public int outputFieldId = -1;
	public int readOffset = 0;
	/**
	 * ID from the most recently read header; -1 until the first header is read.
	 */
	public int currentFieldId = -1;

	public ParcelVersionedParcel(Parcel parcel) {
		// Covers the Parcel from its current position to the end of its data.
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
			new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
	}

	public ParcelVersionedParcel(Parcel parcel, int parcelStart, int parcelEnd, String prefix, ArrayMap<String, Method> readcache, ArrayMap<String, Method> writecache, ArrayMap<String, Class> parcelcache) {
		super(readcache, writecache, parcelcache);
		this.parcel = parcel;
		this.parcelStart = parcelStart;
		this.parcelEnd = parcelEnd;
		readOffset = parcelStart;
		this.prefix = prefix;
	}

	@Override
	public void closeField() {
		if (outputFieldId >= 0) {
			// The stored length counts the 8-byte header too; a field starting at 100 whose data
			// ends at 120 gets length 20, and a reader at 100 adding 20 lands on the next header
			// at 120.
			int fieldStart = offsets.get(outputFieldId);
			int currentPosition = parcel.dataPosition();
			parcel.setDataPosition(fieldStart);
			parcel.writeInt(currentPosition - fieldStart);
			// Restores the position so further writes continue after the field's data.
			parcel.setDataPosition(currentPosition);
		}
	}

	@Override
	public VersionedParcel createSubParcel() {
		Parcel parcel = this.parcel;
		int end = readOffset;
		// If no header has been read yet, readOffset still equals parcelStart, so the sub-parcel
		// is bounded by the parent's end; otherwise it ends where the next field header begins.
		if (end == parcelStart) {
			end = parcelEnd;
		}
		return new ParcelVersionedParcel(parcel, parcel.dataPosition(), end, prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
	}

	@Override
	public Bundle readBundle() {
		return parcel.readBundle(getClass().getClassLoader());
	}

	@Override
	public boolean readBoolean() {
		return (parcel.readInt() != 0);
	}

	@Override
	public byte[] readByteArray() {
		int length = parcel.readInt();
		// A negative length marks a null array, matching the -1 that writeByteArray writes.
		if (length < 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		parcel.readByteArray(bytes);
		return bytes;
	}

	@Override
	public CharSequence readCharSequence() {
		return (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
	}

	@Override
	public double readDouble() {
		return parcel.readDouble();
	}

	@Override
	public boolean readField(int field) {
		while (true) {
			int off = readOffset;
			int end = parcelEnd;
			// Past the last header, the answer depends only on the ID of the header read last.
			if (off >= end) {
				return currentFieldId == field;
			}
			int fieldId = currentFieldId;
			if (fieldId == field) {
				return true;
			}
			// IDs are compared as decimal strings, so the scan stops once the current ID sorts
			// after the requested one, for example current 3 against requested 2.
			if (String.valueOf(fieldId).compareTo(String.valueOf(field)) > 0) {
				return false;
			}
			// Reads the header at readOffset; the data position is left just past it, so the
			// following reads consume that field's data.
			parcel.setDataPosition(readOffset);
			off = parcel.readInt();
			currentFieldId = parcel.readInt();
			// Advances readOffset by the stored length to the next field's header.
			readOffset += off;
		}
	}

	@Override
	public float readFloat() {
		return parcel.readFloat();
	}

	@Override
	public int readInt() {
		return parcel.readInt();
	}

	@Override
	public long readLong() {
		return parcel.readLong();
	}

	@Override
	public <T extends Parcelable> T readParcelable() {
		return (T)parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
	}

	@Override
	public String readString() {
		return parcel.readString();
	}

	@Override
	public IBinder readStrongBinder() {
		return parcel.readStrongBinder();
	}

	@Override
	public void setOutputField(int fieldId) {
		// Closes the previous field first, so its length is patched before the new header is
		// written.
		closeField();
		outputFieldId = fieldId;
		offsets.put(fieldId, parcel.dataPosition());
		// Placeholder length, overwritten by closeField once the field's data has been written.
		parcel.writeInt(0);
		parcel.writeInt(fieldId);
	}

	@Override
	public void writeBoolean(boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	@Override
	public void writeBundle(Bundle bundle) {
		parcel.writeBundle(bundle);
	}

	@Override
	public void writeByteArray(byte[] bytes) {
		if (bytes != null) {
			// readByteArray reads this length first to size its array; -1 stands for null.
			parcel.writeInt(bytes.length);
			parcel.writeByteArray(bytes);
		} else {
			parcel.writeInt(-1);
		}
	}

	@Override
	public void writeByteArray(byte[] bytes, int offset, int length) {
		if (bytes != null) {
			// The prefix is the slice length, not the full array length, so the reader allocates
			// exactly length bytes.
			parcel.writeInt(length);
			parcel.writeByteArray(bytes, offset, length);
		} else {
			parcel.writeInt(-1);
		}
	}

	@Override
	public void writeDouble(double value) {
		parcel.writeDouble(value);
	}

	@Override
	public void writeFloat(float value) {
		parcel.writeFloat(value);
	}

	@Override
	public void writeCharSequence(CharSequence charSequence) {
		TextUtils.writeToParcel(charSequence, parcel, 0);
	}

	@Override
	public void writeInt(int value) {
		parcel.writeInt(value);
	}

	@Override
	public void writeLong(long value) {
		parcel.writeLong(value);
	}

	@Override
	public void writeParcelable(Parcelable parcelable) {
		parcel.writeParcelable(parcelable, 0);
	}

	@Override
	public void writeString(String value) {
		parcel.writeString(value);
	}

	@Override
	public void writeStrongBinder(IBinder binder) {
		parcel.writeStrongBinder(binder);
	}

	@Override
	public void writeStrongInterface(IInterface binderInterface) {
		parcel.writeStrongInterface(binderInterface);
	}
}
