// Stand-in for a module of Expo's module core.
package m8

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Module

class j(appContext: AppContext) : Module(appContext)

/** A service type. */
class f_2
