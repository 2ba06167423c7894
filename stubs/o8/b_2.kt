// Stand-in: a media3 extractor (made-up name) that an extractors factory hands out.
package o8

class b_2 : i8.o_2
