/*
 * Holds five public constant arrays of integer attribute identifiers and nothing else; the class
 * is abstract, so callers read the static fields directly and never create an instance.
 */
package attributes;

public abstract class AttrIds {

    public static final int[] attrsGroupOne = new int[]{16843173, 16843551, 16844359, 2130903090, 2130903699};
    public static final int[] attrsGroupTwo = new int[]{2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594};
    public static final int[] attrsGroupThree = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903586, 2130903595, 2130903596, 2130903597, 2130904407};
    public static final int[] attrsGroupFour = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * The first value here is also the first entry of attrsGroupOne.
     */
    public static final int[] attrsGroupFive = new int[]{16843173, 16844052};

}
