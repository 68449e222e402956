package app.loader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Glide's multi-model factory and model loader under their short names. */
typealias x_2 = MultiModelLoaderFactory
typealias r_2 = ModelLoader<*, *>
