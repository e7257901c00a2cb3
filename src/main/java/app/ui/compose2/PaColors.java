/*
 * Holds four long colour values that are set once in the constructor and never change, and builds
 * equality, hashing and text output from all four of them. Equality and the text form both handle
 * the fields one at a time, in declaration order, through helpers in s0.u_2. The hash folds the
 * same four fields into one int. The class and its three overrides are final, so a subclass cannot
 * alter these rules.
 */
package app.ui.compose2;

public final class PaColors {

    public final long backgroundColor;
    public final long backgroundAccentColour;
    public final long textAccentColour;
    public final long textAccentColourSecondary;

    public PaColors(long backgroundColor, long backgroundAccentColour, long textAccentColour,
            long textAccentColourSecondary) {
        this.backgroundColor = backgroundColor;
        this.backgroundAccentColour = backgroundAccentColour;
        this.textAccentColour = textAccentColour;
        this.textAccentColourSecondary = textAccentColourSecondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(obj instanceof PaColors)) {
            return false;
        }

        PaColors paColors = (PaColors) obj;

        // All four pairs must pass s0.u_2.c, in declaration order, and && stops at the first pair
        // that fails; a new field has to be added here and in hashCode.
        return s0.u_2.c(this.backgroundColor, paColors.backgroundColor) &&
                s0.u_2.c(this.backgroundAccentColour, paColors.backgroundAccentColour) &&
                s0.u_2.c(this.textAccentColour, paColors.textAccentColour) &&
                s0.u_2.c(this.textAccentColourSecondary, paColors.textAccentColourSecondary);
    }

    @Override
    public final int hashCode() {
        int colorKey = s0.u_2.k;
        // The hash is built in field order: Long.hashCode(backgroundColor) times 31 goes through
        // w0.K_2.f with backgroundAccentColour and 31, that result goes through it again with
        // textAccentColour, and Long.hashCode(textAccentColourSecondary) is added last.
        return Long.hashCode(this.textAccentColourSecondary) + w0.K_2.f(this.textAccentColour, w0.K_2.f(this.backgroundAccentColour, Long.hashCode(this.backgroundColor) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Each field is formatted by s0.u_2.i first, so the output reads
        // PaColors(backgroundColor=…, backgroundAccentColour=…, textAccentColour=…,
        // textAccentColourSecondary=…).
        String background = s0.u_2.i(this.backgroundColor);
        String backgroundAccent = s0.u_2.i(this.backgroundAccentColour);
        String textAccent = s0.u_2.i(this.textAccentColour);
        String textAccentSecondary = s0.u_2.i(this.textAccentColourSecondary);
        StringBuilder sb = new StringBuilder("PaColors(backgroundColor=");
        sb.append(background);
        sb.append(", backgroundAccentColour=");
        sb.append(backgroundAccent);
        sb.append(", textAccentColour=");
        sb.append(textAccent);
        sb.append(", textAccentColourSecondary=");
        sb.append(textAccentSecondary);
        sb.append(")");
        return sb.toString();
    }
}
