/*
 * Holds six shared content objects, each built once when the class loads from a fixed integer key,
 * a content function and false. Five of the functions come from ContentLambda and one is the
 * stateless MoreOptionsContent singleton, so every caller reuses the same instances.
 */
package app.block.ui;

public abstract class ComposableSingletons {

    public static final e0.b_2 itemsContent = new e0.b_2(1102570713, ContentLambda.ITEMS, false);

    public static final e0.b_2 selectedContent = new e0.b_2(-830128560, ContentLambda.SELECTED, false);

    public static final e0.b_2 moreOptionsContent = new e0.b_2(1965020967, MoreOptionsContent.INSTANCE, false);

    public static final e0.b_2 actionsContent = new e0.b_2(1471068697, ContentLambda.ACTIONS, false);

    public static final e0.b_2 detailsContent = new e0.b_2(1308015979, ContentLambda.DETAILS, false);

    public static final e0.b_2 headerContent = new e0.b_2(-1446449278, ContentLambda.HEADER, false);
}
