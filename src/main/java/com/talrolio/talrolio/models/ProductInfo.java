/*
 * Holds an in-memory product catalogue and a single "current product" selection shared through
 * static fields. initProducts fills the products list with hard-coded entries, each built from
 * nested Price, Limit, InputSize and ImageInfo objects. getId maps an external productId to a list
 * position, and setCurProduct takes that position and copies the chosen entry's references into
 * curProduct. Callers read the selection through curProduct. initProducts has to run before either
 * lookup finds anything, and it reads WordingModels.wordingCurrent, so that must be set up first.
 */
package com.talrolio.talrolio.models;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Used as a static holder: every member that callers reach is a static field, static method or
 * nested data class, and no instance state is declared.
 */
public class ProductInfo {
    /**
     * Pricing record per product. Fields are public and mutable, and setCurProduct shares the same
     * instance rather than copying it, so a change here is seen through both the catalogue entry
     * and curProduct.
     */
    public static class Price{
        public int baseNum;
        public float basePrice;
        public int addNum;
        public float addPrice;
        public int discountMode;
        public float discount;
        public int discountBase;
        /**
         * The fields with initialisers (suggestNum, discountShow, discountInfo) keep these
         * defaults for every entry, since initProducts never assigns them.
         */
        public int suggestNum = 0;
        public int discountShow = 0;
        public String discountInfo = "";
    }
    /**
     * Quantity bounds per product. Shown values are 1..999 for prints, 22..162 for books and
     * 3..100 for the canvas entries.
     */
    public static class Limit{
        public int min;
        public int max;
    }
    /**
     * Pair of size values per product, filled as 1200/700 for prints, 1600/960 for books and
     * 1200/800 for canvas.
     */
    public static class InputSize{
        public int longSize;
        public int shortSize;
    }
    /**
     * Three parallel arrays in which index i of image matches width[i] and height[i]. They must
     * stay the same length, as in the 7-element and 1-element sets below. Entries without images
     * get empty arrays rather than null, so a loop over them runs zero times.
     */
    public static class ImageInfo{
        public String[] image;
        public int[] width;
        public int[] height;
    }
    /**
     * Full catalogue entry built by initProducts. The id field is stored but not read by getId or
     * setCurProduct, which both work on list positions.
     */
    public static class Product{
        public int id;
        public int productId;
        public Price price;
        public String group;
        public String info;
        public String nameShort;
        public String nameS;
        public String nameL;
        public int infoType;
        public String description;
        public String deliver;
        public String detail;
        public String image;
        public ImageInfo productIntroduction;
        public ImageInfo manual;
        public Limit limit;
        public InputSize inputSize;
        /**
         * productText, productSubText, specText and link start as "" so an entry that skips them
         * holds an empty string instead of null. specText is never set by initProducts.
         */
        public String productText = "";
        public String productSubText = "";
        public String specText = "";
        public String link = "";
        public boolean filterEnable;
    }
    /**
     * Reduced view of a Product used for the current selection. productName and productNameS take
     * nameL and nameS, and sizeLimit takes inputSize.
     */
    public static class ProductSimple{
        public int id;
        public String group;
        public String nameShort;
        public String productNameS;
        public String productName;
        public int productId;
        public Price price;
        public Limit limit;
        public int pageNum;
        public InputSize sizeLimit;
        public ImageInfo productIntroduction;
        public ImageInfo manual;

    }

    /**
     * Catalogue list, empty until initProducts runs. It is never cleared, so a second initProducts
     * call appends a duplicate set, and getId would still return the first match.
     */
    public static ArrayList<Product> products = new ArrayList<>();
    /**
     * One shared instance that setCurProduct overwrites field by field instead of replacing, so
     * any holder of this reference sees each new selection.
     */
    public static ProductSimple curProduct = new ProductSimple();
    static String photoManualImage = "/android_asset/manual/image_preview_manual_nuphoto.png";
    static String calendarManualImage = "/android_asset/manual/calendar_preview_manual_nuphoto.png";
    static String bookManualImage = "/android_asset/manual/image_preview_book_manual_nuphoto.png";

    /**
     * Linear scan that returns the list position of the first entry whose productId matches. For
     * example, productId 36 returns 2 and productId 50 returns 6. The result is the index
     * setCurProduct expects.
     */
    public static int getId(int productId){
        for(int i = 0; i < products.size(); i++){
            if(products.get(i).productId == productId){
                return i;
            }
        }
        // -1 means no match, including the case where the list is still empty. Passing it to
        // setCurProduct makes ArrayList.get throw IndexOutOfBoundsException.
        return -1;
    }
    /**
     * Takes a list position, not a productId, and points curProduct at that entry's data.
     */
    public static void setCurProduct(int id){
        // Assigned before the list lookup, so if get throws on a bad index, curProduct.id already
        // holds the new value while the other fields still describe the previous product.
        curProduct.id = id;
        Product product = ProductInfo.products.get(id);
        curProduct.productId = product.productId;
        // These copy references, not contents: price, limit, productIntroduction, manual and
        // sizeLimit become the very objects stored in the catalogue entry.
        curProduct.price = product.price;
        curProduct.limit = product.limit;
        curProduct.productIntroduction = product.productIntroduction;
        curProduct.manual = product.manual;
        curProduct.group = product.group;
        curProduct.productName = product.nameL;
        curProduct.productNameS = product.nameS;
        curProduct.nameShort = product.nameShort;
        curProduct.sizeLimit = product.inputSize;
        // Reset on every selection, including when the same index is chosen again.
        curProduct.pageNum = 0;

        // Global filter flag: both the app-wide switch and the product's own flag must be true.
        // Each entry built by initProducts sets filterEnable false, so with this catalogue the
        // result is false whatever filterEnableAll holds.
        AppInfo.filterEnable = AppInfo.filterEnableAll && product.filterEnable;
    }
    /**
     * Builds each entry in its own brace block so the locals p, price, i0, i1, l and is can be
     * reused by name. Entries are added in order, so list positions 0..6 follow block order.
     */
    public static void initProducts(){

//----------------------------------- Start Prints -----------------------------------
        {
            Product p = new Product();
            Price price = new Price();
            // For the first four entries id equals the list position. Position 0 has productId 0,
            // which is also what getId(0) matches.
            p.id = 0;
            p.productId = 0;
            price.baseNum = 0;
            price.basePrice = 0;
            price.addNum = 1;
            price.addPrice = 0.11f;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 200;
            p.price = price;
            p.group = "GROUP_PHOTO";
            p.nameShort = "4x6 Prints";
            p.nameS = "photo";
            p.nameL = "photo4x6";
            p.image = "/android_asset/product/product_photo4x6_512x268.jpg";

            p.productText = "4x6 Prints";
            // Locale.US fixes the decimal separator to '.' for the float argument whatever the
            // device locale is. price.addPrice is passed as the sole argument, so the format
            // string must take exactly one float-compatible placeholder.
            p.productSubText = String.format(Locale.US, WordingModels.wordingCurrent.choose_product_other_price, price.addPrice);
            p.link = "https://printshop.example/#prints";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            // Empty introduction and manual arrays mark this entry as having no images while
            // keeping the three arrays equal in length (zero).
            i0.image = new String[]{};
            i0.width = new int[]{};
            i0.height = new int[]{};
            p.productIntroduction = i0;

            i1.image = new String[]{};
            i1.width = new int[]{};
            i1.height = new int[]{};
            p.manual = i1;

            // Quantity range 1..999 is shared by all four print entries.
            l.min = 1;
            l.max = 999;
            p.limit = l;
            is.longSize = 1200;
            is.shortSize = 700;
            p.inputSize = is;
            p.filterEnable = false;
            // Added at list position 0. getId(0) finds it first because the scan runs from the
            // start.
            products.add(p);

        }
        {
            // Same structure as the block above; only productId (35), the names, image path and
            // position 1 differ.
            Product p = new Product();
            Price price = new Price();
            p.id = 1;
            p.productId = 35;
            price.baseNum = 0;
            price.basePrice = 0;
            price.addNum = 1;
            price.addPrice = 0.11f;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 200;
            p.price = price;
            p.group = "GROUP_PHOTO";
            p.nameShort = "4x4 Prints";
            p.nameS = "photo";
            p.nameL = "photo4x4";
            p.image = "/android_asset/product/product_photo4x4_512x268.jpg";
            p.productText = "4x4 Prints";
            p.productSubText = String.format(Locale.US, WordingModels.wordingCurrent.choose_product_other_price, price.addPrice);
            p.link = "https://printshop.example/#prints";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            i0.image = new String[]{};
            i0.width = new int[]{};
            i0.height = new int[]{};
            p.productIntroduction = i0;

            i1.image = new String[]{};
            i1.width = new int[]{};
            i1.height = new int[]{};
            p.manual = i1;

            l.min = 1;
            l.max = 999;
            p.limit = l;
            is.longSize = 1200;
            is.shortSize = 700;
            p.inputSize = is;
            p.filterEnable = false;
            products.add(p);

        }
        {
            // Position 2, productId 36. Apart from that it differs from the 4x4 entry in its
            // names, image path and addPrice of 0.7.
            Product p = new Product();
            Price price = new Price();
            p.id = 2;
            p.productId = 36;
            price.baseNum = 0;
            price.basePrice = 0;
            price.addNum = 1;
            price.addPrice = 0.7f;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 200;
            p.price = price;
            p.group = "GROUP_PHOTO";
            p.nameShort = "5x5 Prints";
            p.nameS = "photo";
            p.nameL = "photo5x5";
            p.image = "/android_asset/product/product_photo5x5_512x268.jpg";
            p.productText = "5x5 Prints";
            p.productSubText = String.format(Locale.US, WordingModels.wordingCurrent.choose_product_other_price, price.addPrice);
            p.link = "https://printshop.example/#prints";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            i0.image = new String[]{};
            i0.width = new int[]{};
            i0.height = new int[]{};
            p.productIntroduction = i0;

            i1.image = new String[]{};
            i1.width = new int[]{};
            i1.height = new int[]{};
            p.manual = i1;

            l.min = 1;
            l.max = 999;
            p.limit = l;
            is.longSize = 1200;
            is.shortSize = 700;
            p.inputSize = is;
            p.filterEnable = false;
            products.add(p);

        }
        {
            Product p = new Product();
            Price price = new Price();
            p.id = 3;
            p.productId = 37;
            price.baseNum = 0;
            price.basePrice = 0;
            price.addNum = 1;
            price.addPrice = 0.8f;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 200;
            p.price = price;
            p.group = "GROUP_PHOTO";
            p.nameShort = "5x7 Prints";
            p.nameS = "photo";
            p.nameL = "photo5x7";
            p.image = "/android_asset/product/product_photo5x7_512x268.jpg";
            p.productText = "5x7 Prints";
            p.productSubText = String.format(Locale.US, WordingModels.wordingCurrent.choose_product_other_price, price.addPrice);
            p.link = "https://printshop.example/#prints";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            i0.image = new String[]{};
            i0.width = new int[]{};
            i0.height = new int[]{};
            p.productIntroduction = i0;

            i1.image = new String[]{};
            i1.width = new int[]{};
            i1.height = new int[]{};
            p.manual = i1;

            l.min = 1;
            l.max = 999;
            p.limit = l;
            is.longSize = 1200;
            is.shortSize = 700;
            p.inputSize = is;
            p.filterEnable = false;
            products.add(p);

        }

//----------------------------------- Start Books -----------------------------------
        {
            // First book entry, list position 4 with productId 3. Its pricing differs from the
            // prints: a non-zero baseNum and basePrice, and addNum 2.
            Product p = new Product();
            Price price = new Price();
            p.id = 4;
            p.productId = 3;
            // baseNum 22 matches limit.min below. If the minimum quantity changes, this value and
            // the subtitle built from it are separate literals that must be kept in step.
            price.baseNum = 22;
            price.basePrice = 14.99f;
            price.addNum = 2;
            price.addPrice = 0.8f;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 1;
            p.price = price;
            p.group = "GROUP_BOOK";
            p.nameShort = "8x8 Hardcover";
            p.nameS = "book";
            p.nameL = "book3";
            p.image = "/android_asset/product/product_book3_512x268.jpg";
            p.productText = "8x8 Hardcover";
            // Book subtitle takes two arguments in this order: basePrice as a float, then baseNum
            // as an int. The format string has to accept them in that order, for example 14.99
            // followed by 22.
            p.productSubText = String.format(Locale.US, WordingModels.wordingCurrent.choose_product_book_price, price.basePrice, price.baseNum);
            p.link = "https://printshop.example/#book3";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            i0.image = new String[]{};
            i0.width = new int[]{};
            i0.height = new int[]{};
            p.productIntroduction = i0;

            i1.image = new String[]{};
            i1.width = new int[]{};
            i1.height = new int[]{};
            p.manual = i1;

            // Books range from 22 to 162. Both book entries use the same bounds.
            l.min = 22;
            l.max = 162;
            p.limit = l;
            // Books use larger size values (1600/960) than prints and canvas.
            is.longSize = 1600;
            is.shortSize = 960;
            p.inputSize = is;
            p.filterEnable = false;

            products.add(p);
        }
        {
            // Position 5, productId 6. It matches the hardcover block except for basePrice 9.99
            // and its names, image path and link.
            Product p = new Product();
            Price price = new Price();
            p.id = 5;
            p.productId = 6;
            price.baseNum = 22;
            price.basePrice = 9.99f;
            price.addNum = 2;
            price.addPrice = 0.8f;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 1;
            p.price = price;
            p.group = "GROUP_BOOK";
            p.nameShort = "8x8 Softcover";
            p.nameS = "book";
            p.nameL = "book6";
            p.image = "/android_asset/product/product_book6_512x268.jpg";
            p.productText = "8x8 Softcover";
            p.productSubText = String.format(Locale.US, WordingModels.wordingCurrent.choose_product_book_price, price.basePrice, price.baseNum);
            p.link = "https://printshop.example/#book6";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            i0.image = new String[]{};
            i0.width = new int[]{};
            i0.height = new int[]{};
            p.productIntroduction = i0;

            i1.image = new String[]{};
            i1.width = new int[]{};
            i1.height = new int[]{};
            p.manual = i1;

            l.min = 22;
            l.max = 162;
            p.limit = l;
            is.longSize = 1600;
            is.shortSize = 960;
            p.inputSize = is;
            p.filterEnable = false;
            products.add(p);
        }

//----------------------------------- Start MeshTile -----------------------------------
        {
            Product p = new Product();
            Price price = new Price();
            // id is 11 while the list position is 5, so callers must use getId(50) to reach this
            // entry rather than this id.
            p.id = 11;
            p.productId = 50;
            price.baseNum = 0;
            price.basePrice = 0;
            price.addNum = 1;
            // The int literal 10 widens to float 10.0 in addPrice.
            price.addPrice = 10;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 1;
            p.price = price;
            p.group = "GROUP_CANVAS";
            p.nameShort = "MeshTile";
            p.nameS = "canvas";
            p.nameL = "canvas";
            p.image = "/android_asset/product/product_canvas_512x300.jpg";
            p.productText = "MeshTile - Photo Tiles";
            // The subtitle is a fixed literal rather than a String.format of price, so editing
            // addPrice or limit.min does not change the text shown here.
            p.productSubText = "8\"x8\"/8\"x12\", 3 for $46 USD, each surplus is $10 USD. Free international shipping.";
            p.link = "https://printshop.example/mesh/";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            // Seven introduction images. The width and height arrays below also hold seven values
            // each, kept in the same order.
            i0.image = new String[]{
                    "/android_asset/productIntroduction/canvas_intro1.jpg",
                    "/android_asset/productIntroduction/canvas_intro2.jpg",
                    "/android_asset/productIntroduction/canvas_intro3.jpg",
                    "/android_asset/productIntroduction/canvas_intro4.jpg",
                    "/android_asset/productIntroduction/canvas_intro5.jpg",
                    "/android_asset/productIntroduction/canvas_intro6.jpg",
                    "/android_asset/productIntroduction/canvas_intro7.jpg",
            };
            // The width is 640 for all seven images, and the last height (647) differs from the
            // others (1000).
            i0.width = new int[]{640, 640, 640, 640, 640, 640, 640};
            i0.height = new int[]{1000, 1000, 1000, 1000, 1000, 1000, 647};
            p.productIntroduction = i0;

            i1.image = new String[]{
                    "/android_asset/manual/canvas_manual.jpg"
            };
            i1.width = new int[]{640};
            i1.height = new int[]{1200};
            p.manual = i1;

            // Minimum quantity 3 for both canvas entries, with a maximum of 100.
            l.min = 3;
            l.max = 100;
            p.limit = l;
            is.longSize = 1200;
            is.shortSize = 800;
            p.inputSize = is;
            p.filterEnable = false;
            products.add(p);
        }

//----------------------------------- Start MeshCanvas -----------------------------------
        {
            Product p = new Product();
            Price price = new Price();
            // id is 12 at list position 6. Lookups go through getId(51).
            p.id = 12;
            p.productId = 51;
            price.baseNum = 0;
            price.basePrice = 0;
            price.addNum = 1;
            price.addPrice = 14;
            price.discountMode = 0;
            price.discount = 0;
            price.discountBase = 1;
            p.price = price;
            p.group = "GROUP_CANVAS";
            p.nameShort = "MeshCanvas";
            p.nameS = "canvas2";
            p.nameL = "canvas2";
            p.image = "/android_asset/product/product_canvas2_512x300.jpg";
            p.productText = "MeshCanvas - Truly Canvas";
            // This is also a literal string that ignores price. The "each surplus" amount matches
            // addPrice (14) only because both were written by hand.
            p.productSubText = "8\"x8\"/8\"x12\", 3 for $60 USD, each surplus is $14 USD. Free international shipping.";
            p.link = "https://printshop.example/canvas2/";

            ImageInfo i0 = new ImageInfo();
            ImageInfo i1 = new ImageInfo();
            Limit l = new Limit();
            InputSize is = new InputSize();
            i0.image = new String[]{
                    "/android_asset/productIntroduction/canvas2_intro1.jpg",
                    "/android_asset/productIntroduction/canvas2_intro2.jpg",
                    "/android_asset/productIntroduction/canvas2_intro3.jpg",
                    "/android_asset/productIntroduction/canvas2_intro4.jpg",
                    "/android_asset/productIntroduction/canvas2_intro5.jpg",
                    "/android_asset/productIntroduction/canvas2_intro6.jpg",
                    "/android_asset/productIntroduction/canvas2_intro7.jpg"
            };
            i0.width = new int[]{640, 640, 640, 640, 640, 640, 640};
            // The last introduction image is shorter (245) than the other six (1067). The order
            // must match the image array above.
            i0.height = new int[]{1067, 1067, 1067, 1067, 1067, 1067, 245};
            p.productIntroduction = i0;

            // Reuses the same manual image path and dimensions as the MeshTile entry.
            i1.image = new String[]{
                    "/android_asset/manual/canvas_manual.jpg"
            };
            i1.width = new int[]{640};
            i1.height = new int[]{1200};
            p.manual = i1;

            l.min = 3;
            l.max = 100;
            p.limit = l;
            is.longSize = 1200;
            is.shortSize = 800;
            p.inputSize = is;
            p.filterEnable = false;
            // Last entry, at list position 6, which leaves seven products in total after one
            // initProducts call.
            products.add(p);
        }

    }
}
