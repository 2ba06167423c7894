/*
 * Names the three StackPart fields that StackPart.setElement can write.
 */
package de.talmeria.common.data.training.day;

public enum StackPartElements {
  MIN_WEIGHT, MAX_WEIGHT, INCREMENT
}
