/*
 * Wraps one of three composable bodies as a Function2 over a Composer and an int, chosen by kind.
 * Kinds 0 and 1 behave the same: they call the stored Function3 with the stored ContentScope, the
 * composer and 8. Any other kind builds a ContentNode for a SwitchRow on a FilterState applier and
 * pushes the row's label, density, layout direction, properties, settings and current value
 * through a0.r.Z and a0.r.X. It then runs block with current provided through ContentLocals.LOCAL.
 * In every branch, when the int's bits 0, 1 and 3 equal 2 and G() returns true, only S() is
 * called.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;

import app.image.MultiTaskFunction;
import app.ui4.ComposeEffects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.tech.util.ContentScope;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final Object block;

    /**
     * The argument order is content, kind, block; both objects stay untyped and are cast in invoke
     * according to kind.
     */
    public ContentLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.content = obj;
        this.block = obj2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int iIntValue = ((Number) p2).intValue();
                a0.o_2 composerImpl;
                // The mask 11 keeps bits 0, 1 and 3. For example, 2 and 18 pass (18 & 11 = 2),
                // while 3 and 10 fail and always run the body.
                if ((iIntValue & 11) == 2 && (composerImpl = (a0.o_2) composer).G()) {
                    composerImpl.S();
                } else {
                    // For kinds 0 and 1, content must be a Function3 and block a ContentScope; a
                    // mismatch throws ClassCastException on the first invoke, not at construction.
                    Function3 function3 = (Function3) this.content;
                    ContentScope scope = (ContentScope) this.block;
                    // The third argument is always the fixed value 8, whatever int was passed in.
                    function3.invoke(scope, composer, (Integer) 8);
                }
                return Hh.y_2.a;
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int iIntValue2 = ((Number) p2).intValue();
                a0.o_2 composerImpl2;
                if ((iIntValue2 & 11) == 2 && (composerImpl2 = (a0.o_2) composer2).G()) {
                    composerImpl2.S();
                } else {
                    Function3 function32 = (Function3) this.content;
                    ContentScope scope2 = (ContentScope) this.block;
                    function32.invoke(scope2, composer2, (Integer) 8);
                }
                return Hh.y_2.a;
            }
            default: {
                Composer composer3 = (Composer) p1;
                int iIntValue3 = ((Number) p2).intValue();
                a0.o_2 composerImpl3;
                if ((iIntValue3 & 11) == 2 && (composerImpl3 = (a0.o_2) composer3).G()) {
                    composerImpl3.S();
                } else {
                    a0.o_2 composerImpl4 = (a0.o_2) composer3;
                    composerImpl4.Z(-2039993954);
                    J3.F_2 applier = composerImpl4.a;
                    // Any applier that is not a FilterState fails at this cast with
                    // ClassCastException.
                    FilterState filterState = (FilterState) applier;
                    SwitchRow switchRow = (SwitchRow) this.content;
                    boolean zBooleanValue = ((Boolean) switchRow.hidden.getValue()).booleanValue();
                    // The view is changed only while hidden is true, and nothing here restores the
                    // setting when hidden later turns false.
                    if (zBooleanValue) {
                        filterState.view.setImportantForAccessibility(4);
                    }
                    // Density and layout direction are read through composerImpl4.l with the keys
                    // I0.j0_2.e and I0.j0_2.k. The same two values go into the ContentNode and
                    // into the SET_DENSITY and SET_LAYOUT_DIRECTION updates below.
                    c1.b_2 density = (c1.b_2) composerImpl4.l(I0.j0_2.e);
                    c1.l lVar = (c1.l) composerImpl4.l(I0.j0_2.k);
                    P6.g_2 target = filterState.target;
                    ContentNode contentNode = new ContentNode(switchRow, target, density, lVar);
                    composerImpl4.Z(1886828752);
                    if (!(applier instanceof FilterState)) {
                        a0.r.J();
                        throw null;
                    }
                    composerImpl4.X();
                    // The ContentNode is passed on only when composerImpl4.O is true, wrapped in
                    // MultiTaskFunction with code 15; otherwise o0() is called instead, and the
                    // same updates follow either way.
                    if (composerImpl4.O) {
                        composerImpl4.n(new MultiTaskFunction(contentNode, 15));
                    } else {
                        composerImpl4.o0();
                    }
                    a0.r.Z(composerImpl4, density, NodeSetters.SET_DENSITY);
                    a0.r.Z(composerImpl4, lVar, NodeSetters.SET_LAYOUT_DIRECTION);
                    a0.r.Z(composerImpl4, (String) switchRow.label.getValue(), NodeSetters.SET_LABEL);
                    // a set source is not supported here
                    if (switchRow.source.getValue() != null) {
                        throw new ClassCastException();
                    }
                    // Every TargetUpdater shares the same target and uses a distinct code from 0
                    // to 21, each exactly once. Codes 16 to 21 go with null and properties a to e,
                    // 0 to 3 with properties f to i, 4 with mode, 5 with layoutValue, and 6 to 15
                    // with settings a to j. Adding a field means choosing a code not already used.
                    a0.r.X(composerImpl4, null, new TargetUpdater(target, 16));
                    a0.r.X(composerImpl4, switchRow.properties().a, new TargetUpdater(target, 17));
                    a0.r.X(composerImpl4, switchRow.properties().b, new TargetUpdater(target, 18));
                    a0.r.X(composerImpl4, switchRow.properties().c, new TargetUpdater(target, 19));
                    a0.r.X(composerImpl4, switchRow.properties().d, new TargetUpdater(target, 20));
                    a0.r.X(composerImpl4, switchRow.properties().e, new TargetUpdater(target, 21));
                    a0.r.X(composerImpl4, switchRow.properties().f, new TargetUpdater(target, 0));
                    a0.r.X(composerImpl4, switchRow.properties().g, new TargetUpdater(target, 1));
                    a0.r.X(composerImpl4, switchRow.properties().h, new TargetUpdater(target, 2));
                    a0.r.X(composerImpl4, switchRow.properties().i, new TargetUpdater(target, 3));
                    a0.r.X(composerImpl4, (Integer) switchRow.mode.getValue(), new TargetUpdater(target, 4));
                    a0.r.X(composerImpl4, (G.g0_2) switchRow.layoutValue.getValue(), new TargetUpdater(target, 5));
                    a0.r.X(composerImpl4, switchRow.settings().a, new TargetUpdater(target, 6));
                    a0.r.X(composerImpl4, switchRow.settings().b, new TargetUpdater(target, 7));
                    a0.r.X(composerImpl4, switchRow.settings().c, new TargetUpdater(target, 8));
                    a0.r.X(composerImpl4, switchRow.settings().d, new TargetUpdater(target, 9));
                    a0.r.X(composerImpl4, switchRow.settings().e, new TargetUpdater(target, 10));
                    a0.r.X(composerImpl4, switchRow.settings().f, new TargetUpdater(target, 11));
                    a0.r.X(composerImpl4, switchRow.settings().g, new TargetUpdater(target, 12));
                    a0.r.X(composerImpl4, switchRow.settings().h, new TargetUpdater(target, 13));
                    a0.r.X(composerImpl4, switchRow.settings().i, new TargetUpdater(target, 14));
                    a0.r.X(composerImpl4, switchRow.settings().j, new TargetUpdater(target, 15));
                    a0.d0_2 current = switchRow.current;
                    // The same current value is read again below and provided to block through
                    // ContentLocals.LOCAL.
                    a0.r.Z(composerImpl4, (BytesWithNames) current.getValue(), NodeSetters.SET_CURRENT);
                    composerImpl4.u(true);
                    composerImpl4.u(false);
                    composerImpl4.u(false);
                    ComposeEffects.applyEffects(composerImpl4, 0);
                    // block is cast to Function2 only in this branch, so for kinds other than 0
                    // and 1 the constructor's third argument must be a composable Function2.
                    a0.r.a(ContentLocals.LOCAL.a((BytesWithNames) current.getValue()), (Function2) this.block, composerImpl4, 0);
                }
                return Hh.y_2.a;
            }
        }
    }
}
