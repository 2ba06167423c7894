// Stand-in (made-up name): the media extension loader's constructor supplier; the implementing
// class finds the extractor constructor itself (getExtractorConstructor).
package se

interface e_2
