/*
 * Exposes the int code under which an enum constant is written.
 */
package encoding;

/**
 * An enum constant that is written out as its number.
 */
public interface CodedEnum {
	int getCode();
}
