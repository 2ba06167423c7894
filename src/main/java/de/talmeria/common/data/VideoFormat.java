/*
 * Names the two supported video container formats, MOV and WEBM.
 */
package de.talmeria.common.data;

public enum VideoFormat {
	MOV,
	WEBM
}
