// Stand-in for the notification categories module.
package expo.modules.notifications.notifications.categories

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Module

class a_2(appContext: AppContext) : Module(appContext)
