package app.payment2;

/**
 * Contract for anything that can hand out an ActivityRetainedCImpl source.
 */
public interface PaymentSource {
    ActivityRetainedCImpl getSource();
}
