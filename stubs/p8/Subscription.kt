// Stand-in for a subscription: active flag [c], callback [d] run when it ends.
package p8

class a_2(@JvmField var d: (() -> Unit)?) {
  @JvmField var c = true

  /** Drops the callback. */
  fun a() {
    d = null
  }
}
