/*
 * Holds one of three behaviours chosen by caseId and runs it when invoked with a single argument.
 * Branch 0 registers two routes on the builder it receives: a search route with no arguments and
 * an update-address route that declares a location id argument. Branch 1 adds entries to a
 * receiver from the captured callbacks and range. Any other caseId builds a FoodPagerViewModel
 * from the captured strings plus dependencies read from the NetworkHolder argument. All branches
 * share the same seven fields and cast them to the types they need, so the constructor used must
 * match the branch.
 */
package app.food.nav

import app.business3.BusinessRepository
import app.food.MenuCategoryChipItemState
import app.lambdas.ActionLambda
import app.lambdas.AddressContentLambda
import app.location.search.SearchLocationContent
import app.location.sheet.DispatchLambda
import app.location.sheet.LocationAction
import app.location.sheet.LocationSheetState
import app.location.sheet.SearchAction
import app.location.sheet.ViewModelCallbackLambda
import app.main.NetworkHolder
import app.menus.MenuRepository
import app.navigation2.NavArgumentSetup
import app.util.sync.ServiceAdapter
import app.common.ui.e_2
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel
import J.Q_2
import N0.b_2
import N0.h_2
import N0.i_2
import N0.j_2
import N0.r
import N0.w_2
import Q6.d_2
import z3.B_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Shared block for the location nav graph (0), the list semantics (1) and the
 * food pager view-model factory (2); the captured values are read per caseId.
 */
class FoodScreenLambda : (Any?) -> Any? {
    /**
     * Branch selector: the String constructor fixes it at 2, and any value other than 0 or 1 falls
     * to the else branch.
     */
    private val caseId: Int
    private val chipEntry: Any?
    private val menuRepo: Any?
    private val serviceType: Serializable?
    private val orderIdUtc: Serializable?
    private val extraValue: Any?
    private val chipId: Boolean

    /**
     * Every field the else branch casts to String or MenuCategoryChipItemState is given that type
     * here.
     */
    constructor(
        chipEntry: MenuCategoryChipItemState,
        menuRepo: String,
        serviceType: String,
        orderIdUtc: String,
        extraValue: String,
        chipId: Boolean
    ) {
        caseId = 2
        this.chipEntry = chipEntry
        this.menuRepo = menuRepo
        this.serviceType = serviceType
        this.orderIdUtc = orderIdUtc
        this.extraValue = extraValue
        this.chipId = chipId
    }

    /**
     * Used for branches 0 and 1; with any other caseId, invoke reaches the else branch, whose
     * casts throw ClassCastException unless the values have the String and chip types.
     */
    constructor(
        chipEntry: Any?,
        chipId: Boolean,
        menuRepo: Any?,
        serviceType: Lambda<*>?,
        orderIdUtc: Lambda<*>?,
        extraValue: Any?,
        caseId: Int
    ) {
        this.caseId = caseId
        this.chipEntry = chipEntry
        this.chipId = chipId
        this.menuRepo = menuRepo
        this.serviceType = serviceType
        this.orderIdUtc = orderIdUtc
        this.extraValue = extraValue
    }

    override fun invoke(arg: Any?): Any? =
        when (caseId) {
            0 -> {
                val builder = arg as B_2
                // True only when the captured action equals SearchAction; a null chipEntry gives
                // false.
                val isSearch = (chipEntry as LocationAction?) == SearchAction
                val action = extraValue as ActionLambda
                val callback = ViewModelCallbackLambda(action, 5)
                val sheetState = menuRepo as LocationSheetState
                val dispatch = serviceType as DispatchLambda
                val searchContent = SearchLocationContent(chipId, isSearch, sheetState, dispatch, callback)
                d_2.z(builder, "search_location_screen_route", null, i0.a_2(searchContent, true, -99157298), 126)
                // These non-null casts, like the dispatch cast above, throw if serviceType or
                // orderIdUtc is null, so no route is registered from a partly filled instance.
                val updateCallback = orderIdUtc as ViewModelCallbackLambda
                val arguments = listOf(e_2.A("extra-location-id", NavArgumentSetup.locationIdArgument))
                // The same dispatch object is passed to both screens.
                val addressContent = AddressContentLambda(updateCallback, 10, dispatch)
                d_2.z(builder, "update_address_screen_route", arguments, i0.a_2(addressContent, true, -1725119911), 124)
                Unit
            }
            1 -> {
                val receiver = arg as w_2
                r.l.a(receiver, true)
                val config = receiver as j_2
                config.f(r.E, chipEntry as ViewModelCallbackLambda)
                val range = menuRepo as h_2
                // Exactly one of r.p or r.o receives the range, depending on chipId.
                if (chipId) {
                    r.p.a(receiver, range)
                } else {
                    r.o.a(receiver, range)
                }
                // Each optional entry is added only when its captured lambda is non-null; a null
                // leaves that key unset.
                val scrollAction = serviceType as Q_2?
                if (scrollAction != null) {
                    config.f(i_2.d, N0.a_2(null, scrollAction))
                }
                val indexAction = orderIdUtc as ActionLambda?
                if (indexAction != null) {
                    config.f(i_2.e, N0.a_2(null, indexAction))
                }
                r.f.a(receiver, extraValue as b_2)
                Unit
            }
            else -> {
                // Dependencies are read from the holder's component on every call, so each
                // invocation builds a new view model.
                val holder = arg as NetworkHolder
                // The chip supplies its own id as the second argument. The Boolean field
                // chipId is passed separately as the sixth.
                val chip = chipEntry as MenuCategoryChipItemState
                val component = holder.value
                val menuRepository =
                    component.viewModelCImpl.activityRetainedCImpl.menuRepository.get() as MenuRepository
                val serviceAdapter = ServiceAdapter(menuRepository)
                val businessUseCase = component.viewModelCImpl.businessUseCase()
                val businessRepository = component.singletonCImpl.businessRepository.get() as BusinessRepository
                // The chip's id sits between menuRepo and serviceType, and the Boolean chipId
                // comes after the four captured Strings.
                FoodPagerViewModel(
                    menuRepo as String,
                    chip.id,
                    serviceType as String,
                    orderIdUtc as String,
                    extraValue as String,
                    chipId,
                    serviceAdapter,
                    businessUseCase,
                    businessRepository
                )
            }
        }
}
