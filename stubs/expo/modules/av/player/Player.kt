// Stand-in for Expo AV's player state.
package expo.modules.av.player

class PlayerData {
  /** Whether the player is playing. */
  @JvmField var a = true

  /** Stops the player. */
  fun S() {
    a = false
  }
}
