// Thin adapter: inspector.InspectorInfoBase is a humanized name of compose-ui's InspectorValueInfo,
// built with no inspector information (NoInspectorInfo).
package inspector

import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

open class InspectorInfoBase : InspectorValueInfo(NoInspectorInfo)
