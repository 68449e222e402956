package app.speed

/** Which speed the net-speed notification's icon shows. */
enum class NSMode { DOWNLOAD, UPLOAD, TOTAL }
