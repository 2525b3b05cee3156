// Stand-in for a module of Expo's module core.
package l9

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Module

class a_2(appContext: AppContext) : Module(appContext)
