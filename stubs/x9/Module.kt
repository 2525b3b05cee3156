// Stand-in for a module of Expo's module core.
package x9

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Module

class d_2(appContext: AppContext) : Module(appContext)
