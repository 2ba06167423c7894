package de.talmeria.common.dto;

import app.json.DateConversionException;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.Language;

import java.util.Map;

/**
 * One error class name plus one message per Language. Both fields stay null after the no-arg
 * constructor.
 */
public class ErrorResponse {
	
	@Expose
	private String errorClass;

	/**
	 * Keyed by Language, so each language holds at most one message.
	 */
	@Expose
	private Map<Language, String> messages;

	public ErrorResponse() {
	}

	public ErrorResponse(DateConversionException e) {
		// Always fails with a NullPointerException
		throw null;
	}

	/**
	 * @return the errorClass
	 */
	public String getErrorClass() {
		return errorClass;
	}

	/**
	 * @return the messages
	 */
	public Map<Language, String> getMessages() {
		return messages;
	}

	/**
	 * @param errorClass the errorClass to set
	 */
	public void setErrorClass(String errorClass) {
		this.errorClass = errorClass;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(Map<Language, String> messages) {
		this.messages = messages;
	}
}
