/*
 * Adds nothing to BaseFooterItem; the list tells it apart by type alone.
 */
package app.quest;

public final class SpacerItem extends BaseFooterItem
{
}
