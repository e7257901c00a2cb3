// Card payment SDK stand-in (a payment gateway, GUIDE §5): the result of one of the SDK's flows as
// pay.ErrorArgs builds it: the failure, if the flow failed.
package result

import app.error.ApiException

class FlowResult(val exception: ApiException? = null)
