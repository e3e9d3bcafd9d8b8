/*
 * A mutable box around one boolean, read and overwritten through its public field.
 */
package dev.pelbebex.rhizome.util.cursed;

public class BooleanHolder {

	public boolean value;

	public BooleanHolder(boolean value) {
		this.value = value;
	}

}
