package app.quest;

/**
 * Footer item of the account details quest list.
 */
public final class AccountFooterItem extends BaseFooterItem {

}
