package app.loader

/** Builds a model loader from the multi-model factory (Glide's ModelLoaderFactory under its short name). */
interface s_2 {
    fun R(x: x_2): r_2
}
