// Stand-in for Expo's Firebase messaging service.
package expo.modules.notifications.service

class ExpoFirebaseMessagingService {
  companion object {
    @JvmField val u = Any()
  }
}
