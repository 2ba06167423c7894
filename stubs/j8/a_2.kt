// Stand-in: a media3 extractor (made-up name) that an extractors factory hands out.
package j8

class a_2 : i8.o_2
