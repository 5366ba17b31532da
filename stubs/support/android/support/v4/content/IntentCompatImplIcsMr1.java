// Stand-in for the support library's intent helper from API 15 on: the same platform call as from API 11.
package android.support.v4.content;

class IntentCompatImplIcsMr1 extends IntentCompatImplHC {
}
