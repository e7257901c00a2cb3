/*
 * Coroutine body that turns the list of selected ids it is given into a NutritionMainUiState. It
 * stores the list's hashCode as the view model's selected id if none is set yet. The state's
 * changed flag is true when the current hash differs from the stored id. It builds two titled
 * SelectionLists in which each option is marked by whether its id is in the list. The new state is
 * passed to the object returned by getUiState. A null list does nothing.
 */
package app.nutrition;

import app.data.config.ResourceText;

import app.db.util.CollectionSizes;

import app.nutrition.model.ItemInfo;
import app.nutrition.model.SelectionList;

import app.ui.compose4.ComposeUiUtils;

import com.jalbenia.tech.preferences.main.NutritionMainViewModel;

import ii.F0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BuildSectionsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the invoke argument and read in invokeSuspend.
     */
    public Object items;
    public final NutritionMainViewModel model;
    public final List sectionOne;
    public final List sectionTwo;
    public BuildSectionsAction(
            NutritionMainViewModel model, List option1, List option2, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.sectionOne = option1;
        this.sectionTwo = option2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BuildSectionsAction block = new BuildSectionsAction(model, sectionOne, sectionTwo, continuation);
        // Keeping the argument on a fresh instance means concurrent invocations never share one
        // list.
        block.items = value;
        return block;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        BuildSectionsAction block = (BuildSectionsAction) create((List) value, (Continuation) continuation);
        return block.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(result);
        List list = (List) this.items;
        if (list != null) {
            NutritionMainViewModel viewModel = this.model;
            // This body sets the stored id only when it is null. Later runs therefore compare
            // against whatever hash is already stored, and the first run reports changed as false.
            // For example, [1,2] hashes to 31*(31*1+1)+2 = 994 and [1,2,3] to 994*31+3 = 30817, so
            // a run with the second list after the first reports changed.
            if (viewModel.getSelectedId() == null) {
                int i = list.hashCode();
                viewModel.setSelectedId(Integer.valueOf(i));
            }
            int i = list.hashCode();
            Integer selectedValue = viewModel.getSelectedId();
            // A null stored id counts as a change, so changed is never false without a stored id.
            boolean changed =  selectedValue == null || i != selectedValue.intValue();

            ResourceText                            title
                        = new ResourceText(2131952772);
                    List sectionOneOptions = this.sectionOne;
                ArrayList sectionOneOptionsWithSelected = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sectionOneOptions, 10));
                for (ItemInfo o : (Iterable<ItemInfo>) sectionOneOptions) {
                    // contains uses equals, so an option matches only if its id has the same boxed
                    // type and value as a list element.
                    sectionOneOptionsWithSelected.add(ItemInfo.withSelected(o, list.contains(o.id)));
                }
                SelectionList option1 = new SelectionList(-1, title, sectionOneOptionsWithSelected);

            ResourceText                            title2 = new ResourceText(2131952773);
              List sectionTwoOptions = this.sectionTwo;
            ArrayList sectionTwoOptionsWithSelected = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sectionTwoOptions, 10));
            for (ItemInfo o : (Iterable<ItemInfo>) sectionTwoOptions) {
                sectionTwoOptionsWithSelected.add(ItemInfo.withSelected(o, list.contains(o.id)));
            }
            SelectionList option2 = new SelectionList(-1, title2, sectionTwoOptionsWithSelected);

            NutritionMainUiState NutritionMainUiState = new NutritionMainUiState(changed, option1, option2);
            F0_2                          mutableStateFlow
                = viewModel.getUiState();
            // Calling getClass() throws NullPointerException if getUiState returned null, before
            // the call that follows.
            mutableStateFlow.getClass();
            mutableStateFlow.l(null, NutritionMainUiState);
        }
        return Unit.INSTANCE;
    }
}
