// Stand-in: the media extractor type (media3's Extractor) that AppTaskHandler's extension-loader
// kind hands out; only its own kinds use it and nothing outside constructs those kinds.
package i8

interface o_2
