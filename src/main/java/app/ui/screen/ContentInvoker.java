/*
 * Stores every argument of a ComposeUiHelpers.PaymentOptionItem call so the same call can be made
 * again from this object as a Function2. invoke takes the Composer from p1 and ignores p2. It
 * forwards the stored modifier, value, label, callbacks, padding and content unchanged. changed is
 * passed as changed | 1 through a0.r.a0, changed1 goes through a0.r.a0 as is, and defaultBits is
 * passed directly. Both branches of the switch make the identical call, so kind does not affect
 * the result.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    /**
     * Comes from the last constructor argument, i4; every value of it, 0 or not, leads to the same
     * call.
     */
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final BytesWithNames value;
    public final String label;
    public final Function0 onClick;
    public final OptionalPayload optionalPayload;
    public final ResultAction2 resultAction;
    public final CardOwner cardOwner;
    public final Function1 onValueChange;
    public final Function1 onSelectionChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onLeadingClick;
    public final Function1 onTrailingClick;
    public final G.g0_2 padding;
    public final CodeEnumException codeEnum;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    public final int defaultBits;

    /**
     * The argument order differs from the field order: i, i2 and i3 become changed, changed1 and
     * defaultBits, and i4 becomes kind.
     */
    public ContentInvoker(Modifier modifier, boolean z, BytesWithNames bytesWithNames, String str, Function0 function0, OptionalPayload optionalPayload, ResultAction2 resultAction2, CardOwner cardOwner, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function1 function13, Function1 function14, G.g0_2 paddingValues, CodeEnumException codeEnumException, Function2 function2, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.modifier = modifier;
        this.enabled = z;
        this.value = bytesWithNames;
        this.label = str;
        this.onClick = function0;
        this.optionalPayload = optionalPayload;
        this.resultAction = resultAction2;
        this.cardOwner = cardOwner;
        this.onValueChange = function1;
        this.onSelectionChange = function12;
        this.onDismiss = function02;
        this.onConfirm = function03;
        this.onLeadingClick = function13;
        this.onTrailingClick = function14;
        this.padding = paddingValues;
        this.codeEnum = codeEnumException;
        this.content = function2;
        this.changed = i;
        this.changed1 = i2;
        this.defaultBits = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Bit 0 of changed is always set on this call; for example, 0x10 is passed as 0x11
                // before a0.r.a0.
                app.ui4.ComposeUiHelpers.PaymentOptionItem(this.modifier, this.enabled, this.value, this.label, this.onClick, this.optionalPayload, this.resultAction, this.cardOwner, this.onValueChange, this.onSelectionChange, this.onDismiss, this.onConfirm, this.onLeadingClick, this.onTrailingClick, this.padding, this.codeEnum, this.content, (Composer) p1, a0.r.a0(this.changed | 1), a0.r.a0(this.changed1), this.defaultBits);
                return Hh.y_2.a;
            default:
                app.ui4.ComposeUiHelpers.PaymentOptionItem(this.modifier, this.enabled, this.value, this.label, this.onClick, this.optionalPayload, this.resultAction, this.cardOwner, this.onValueChange, this.onSelectionChange, this.onDismiss, this.onConfirm, this.onLeadingClick, this.onTrailingClick, this.padding, this.codeEnum, this.content, (Composer) p1, a0.r.a0(this.changed | 1), a0.r.a0(this.changed1), this.defaultBits);
                return Hh.y_2.a;
        }
    }
}
