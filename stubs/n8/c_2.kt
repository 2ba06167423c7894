// Stand-in: a media3 extractor (made-up name) that an extractors factory hands out.
package n8

class c_2 : i8.o_2
