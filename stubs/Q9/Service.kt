// Stand-in for an object made over the messaging service.
package Q9

import expo.modules.notifications.service.ExpoFirebaseMessagingService

class d_2(@JvmField val a: ExpoFirebaseMessagingService)
