// Stand-in for androidx.media3.effect.Presentation (media3 is not served on Maven Central):
// only the member VideoCompressor calls.
package androidx.media3.effect

class Presentation private constructor(val height: Int) {
    companion object {
        @JvmStatic fun createForHeight(height: Int) = Presentation(height)
    }
}
