/*
 * Builds request and response body converters for any Type. Each one first resolves a loader for
 * that type from the serializer's configuration through com.bumptech.glide.c_2.y. Request
 * converters also carry the a0_2 converter, while response converters get only the loader and the
 * serializer.
 */
package converters

import json.model.r_2

import app.network.a0_2

import gs.m_2
import gs.n_2
import gs.s0_2

import java.lang.reflect.Type

import app.version.c_2

class BodyConverterFactory(val converter: a0_2, val retrofit: c_2) :
    m_2() {
    // Request bodies are encoded with the configured content type.
    override fun a(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofitInstance: s0_2
    ): n_2 {
        val serializer = this.retrofit
        // The serializer's y must be an r_2, or this cast throws ClassCastException; the same
        // holds for the response path.
        val loader = com.bumptech.glide.c_2.y((serializer.y as r_2).b, type)
        return a4.c_2(25, converter, loader, serializer)
    }

    override fun b(type: Type, annotations: Array<Annotation>, retrofitInstance: s0_2): n_2 {
        val serializer = this.retrofit
        val loader = com.bumptech.glide.c_2.y((serializer.y as r_2).b, type)
        // Unlike the request path, the a0_2 converter is not passed here.
        return fi.c_2(8, loader, serializer)
    }
}
