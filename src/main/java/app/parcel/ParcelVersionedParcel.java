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

/**
 * Each field is written as a header (total size, field id) then its data. The size is measured
 * from the header's first int, so adding it to a header offset gives the next header.
 */
public class ParcelVersionedParcel extends VersionedParcel {

	public final Parcel parcel;
	public final int parcelStart;
	public final int parcelEnd;
	public final String prefix;
	public final SparseIntArray offsets = new SparseIntArray();
	public int pendingFieldOffset = -1;
	public int readOffset = 0;
	public int currentFieldId = -1;

	public ParcelVersionedParcel(Parcel parcel) {
		// Covers the parcel from its current position to the end of its data.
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
		// Goes back to the placeholder size slot, writes the field's full length including its
		// 8-byte header, then returns to the write position. A field at 100 with 8 data bytes ends
		// at 116, so 16 is stored.
		if (pendingFieldOffset >= 0) {
			int i = offsets.get(pendingFieldOffset);
			int j = parcel.dataPosition();
			parcel.setDataPosition(i);
			parcel.writeInt(j - i);
			parcel.setDataPosition(j);
		}
	}

	@Override
	public VersionedParcel createSubParcel() {
		Parcel parcel = this.parcel;
		int i = readOffset;
		// Before any header is read, the sub-parcel runs to this parcel's end; otherwise it stops
		// at the next field's header.
		if (i == parcelStart) {
			i = parcelEnd;
		}
		return new ParcelVersionedParcel(parcel, parcel.dataPosition(), i, prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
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
		int i = parcel.readInt();
		// A negative length stands for null, matching the -1 written by writeByteArray.
		if (i < 0) {
			return null;
		}
		byte[] arrayOfByte = new byte[i];
		parcel.readByteArray(arrayOfByte);
		return arrayOfByte;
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
			// Past the end, only the last header read can still match.
			if (off >= end) {
				return currentFieldId == field;
			}
			int fieldId = currentFieldId;
			if (fieldId == field) {
				return true;
			}
			if (String.valueOf(fieldId).compareTo(String.valueOf(field)) > 0) {
				return false;
			}
			parcel.setDataPosition(readOffset);
			off = parcel.readInt();
			currentFieldId = parcel.readInt();
			// Skips over the whole field, header included, to the next header.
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
	public void setOutputField(int paramInt) {
		// Closes the previous field first so its size slot is filled in before the new header
		// begins.
		closeField();
		pendingFieldOffset = paramInt;
		offsets.put(paramInt, parcel.dataPosition());
		// Placeholder size, overwritten by closeField once the data length is known.
		parcel.writeInt(0);
		parcel.writeInt(paramInt);
	}

	@Override
	public void writeBoolean(boolean paramBoolean) {
		parcel.writeInt(paramBoolean ? 1 : 0);
	}

	@Override
	public void writeBundle(Bundle paramBundle) {
		parcel.writeBundle(paramBundle);
	}

	@Override
	public void writeByteArray(byte[] paramArrayOfByte) {
		if (paramArrayOfByte != null) {
			parcel.writeInt(paramArrayOfByte.length);
			parcel.writeByteArray(paramArrayOfByte);
		} else {
			parcel.writeInt(-1);
		}
	}

	@Override
	public void writeByteArray(byte[] paramArrayOfByte, int offset, int length) {
		if (paramArrayOfByte != null) {
			parcel.writeInt(length);
			parcel.writeByteArray(paramArrayOfByte, offset, length);
		} else {
			parcel.writeInt(-1);
		}
	}

	@Override
	public void writeDouble(double paramDouble) {
		parcel.writeDouble(paramDouble);
	}

	@Override
	public void writeFloat(float paramFloat) {
		parcel.writeFloat(paramFloat);
	}

	@Override
	public void writeCharSequence(CharSequence paramCharSequence) {
		TextUtils.writeToParcel(paramCharSequence, parcel, 0);
	}

	@Override
	public void writeInt(int paramInt) {
		parcel.writeInt(paramInt);
	}

	@Override
	public void writeLong(long paramLong) {
		parcel.writeLong(paramLong);
	}

	@Override
	public void writeParcelable(Parcelable paramParcelable) {
		parcel.writeParcelable(paramParcelable, 0);
	}

	@Override
	public void writeString(String paramString) {
		parcel.writeString(paramString);
	}

	@Override
	public void writeStrongBinder(IBinder paramIBinder) {
		parcel.writeStrongBinder(paramIBinder);
	}

	@Override
	public void writeStrongInterface(IInterface paramIInterface) {
		parcel.writeStrongInterface(paramIInterface);
	}
}
