/*
 * Maps each supported media kind to the MIME string set as an intent's type when sharing.
 */
package de.elnonix.flex.views.extensions

enum class MimeType(val value: String) {
    IMG_JPEG("image/jpeg"),
    IMG_PNG("image/png"),
    IMG_GIF("image/gif"),
    PDF("application/pdf"),
    TEXT_HTML("text/html"),
    TEXT_JSON("text/json"),
    TEXT_RTF("text/rtf"),
    TEXT_PLAIN("text/plain"),
    VID_MP4("video/mp4"),
    VID_3GP("video/gp")
}
