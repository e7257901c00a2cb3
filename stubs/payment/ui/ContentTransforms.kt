// Card payment SDK stand-in (a payment gateway, GUIDE §5): the transition the payment sheet's
// animated content uses between states (FunctionOneLambdas.CONTENT_TRANSFORM hands it out): the new
// content fades in as the old fades out.
package payment.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

val contentTransform: ContentTransform = fadeIn() togetherWith fadeOut()
