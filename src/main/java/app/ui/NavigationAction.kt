/*
 * Runs one navigation step on an AuthRequest, chosen by id. Ids 0 to 2 and 5 to 8 go back, ids 3
 * and 4 navigate to the auth route, and any other id opens the delete-account route.
 */
package app.ui

import navigation.AuthRequest
import navigation.RouteNavigator
import navigation.goBack

class NavigationAction(val request: AuthRequest, val actionId: Int): Function0<Unit> {
    override fun invoke() {
        when(actionId){
            0 ->{
                request.goBack()
            }
            1 ->{
                request.goBack()
            }
            2 ->{
                request.goBack()
            }3 ->{
                // The null and 6 arguments pass to RouteNavigator.navigate unchanged.
                RouteNavigator.navigate(request, "auth_route", null, 6)
            }4 ->{
                RouteNavigator.navigate(request, "auth_route", null, 6)
            }5 ->{
                request.goBack()
            }6 ->{
                request.goBack()
            }7 ->{
                request.goBack()
            }8 ->{
                request.goBack()
            }
            else ->{
                RouteNavigator.navigate(request, "delete_account_screen_route", null, 6)
            }
        }

    }

}
