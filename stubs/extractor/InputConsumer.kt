// Stand-in: the marker interface of an extractor's element reader (media3 Matroska internals)
// under a made-up name; MultiStateHolder's varint kind implements it.
package extractor

interface InputConsumer
