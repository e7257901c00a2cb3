package app.checkout;

public abstract class EmptyFieldBase {

    // String resource of the message shown for the empty field
    public final int messageRes;

    /**
     * Each subclass exposes one INSTANCE built with its own hint resource.
     */
    public EmptyFieldBase(int i) {
        this.messageRes = i;
    }
}
