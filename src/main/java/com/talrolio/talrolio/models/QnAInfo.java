/*
 * Keeps two question-and-answer lists, a default one and a "JP" one, plus qaArrayCurrent, which
 * points at whichever list matches the user's country. initQA fills both lists from built-in text
 * and picks the current one. updateQA later replaces either list with entries from the server data
 * in AppInfo.appCaps, then picks the current list again using the country saved in
 * Main.localStorage. All state is static and shared. Because a missing or empty server key leaves
 * a list untouched, initQA should run first so neither list is still null.
 */
package com.talrolio.talrolio.models;

import com.talrolio.talrolio.Main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
  This class manages QnA for all languages
 */

public class QnAInfo {

    /**
     * Holds one pair of question and answer strings, both set in the constructor.
     */
    public static class QAItem {
        public String question;
        public String answer;

        public QAItem(String q, String a) {
            question = q;
            answer = a;
        }
    }


    /**
     * Points at the same array object as qaArrayDefault or qaArrayJP rather than holding a copy.
     * It goes stale when either list is replaced, until setCurrentQA or initQA runs again.
     */
    public static QAItem[] qaArrayCurrent;
    /**
     * Shown for every country code except "JP", including an empty string and null.
     */
    public static QAItem[] qaArrayDefault;
    public static QAItem[] qaArrayJP;

    /**
     * Each updateQAContent call ends with setCurrentQA. The selection made after the second call
     * sees both refreshed lists.
     */
    public static void updateQA () {
        updateQAContent("qa_default");
        updateQAContent("qa_jp");
    }

    /**
     * Replaces one built-in list with the array under the same key in AppInfo.appCaps. A missing
     * key, an empty array or any key other than these two leaves the existing list as it is. A
     * JSONException (an entry without "q" or "a") is swallowed and keeps the existing list too.
     */
    static void updateQAContent (String qaString) {
        if (AppInfo.appCaps.has(qaString)) {
            try {
                JSONArray qaJSONArray = AppInfo.appCaps.getJSONArray(qaString);
                // An empty array is skipped, so the server cannot blank out a list by sending [].
                if (qaJSONArray.length() > 0)
                {
                    switch (qaString)
                    {
                        case "qa_default":
                            // Entries go into a new array that is assigned only after the loop. If
                            // entry 3 of 5 lacks "a", getString throws and the old qaArrayDefault
                            // stays whole instead of half-filled.
                            QAItem[] qaArrayDefaultNew = new QAItem[qaJSONArray.length()];
                            for (int i = 0; i < qaJSONArray.length(); i++) {
                                JSONObject qaJSONObject = qaJSONArray.getJSONObject(i);
                                qaArrayDefaultNew[i] = new QAItem(qaJSONObject.getString("q"), qaJSONObject.getString("a"));
                            }
                            qaArrayDefault = qaArrayDefaultNew;
                            break;

                        case "qa_jp":
                            // Same build-then-assign step as the default case, for the JP list.
                            QAItem[] qaArrayJPNew = new QAItem[qaJSONArray.length()];
                            for (int i = 0; i < qaJSONArray.length(); i++) {
                                JSONObject qaJSONObject = qaJSONArray.getJSONObject(i);
                                qaArrayJPNew[i] = new QAItem(qaJSONObject.getString("q"), qaJSONObject.getString("a"));
                            }
                            qaArrayJP = qaArrayJPNew;
                            break;

                    }
                }
            } catch (JSONException e) {
            }
        }

        // Runs whether or not anything changed, so qaArrayCurrent always points at the newest
        // array. An empty country string falls to the default list.
        setCurrentQA(Main.localStorage.getString("localeCountry", ""));
    }

    /**
     * Rebuilds both lists from built-in text, discarding any copies from the server, then selects
     * by country. "JP" gives the JP list; anything else gives the default.
     */
    public static void initQA (String country)
    {
        initQADefault();
        initQAJP();
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (country != null) {
            switch (country) {
                case "JP":
                    qaArrayCurrent = qaArrayJP;
                    break;
                default:
                    qaArrayCurrent = qaArrayDefault;
                    break;
            }
        }

        else
        {
            qaArrayCurrent = qaArrayDefault;
        }

    }



    /**
     * country must not be null, since the switch throws NullPointerException on null. Only "JP"
     * selects the JP list; "jp" or "" gives the default.
     */
    public static void setCurrentQA (String country)
    {
        switch (country) {
            case "JP":
                qaArrayCurrent = qaArrayJP;
                break;
            default:
                qaArrayCurrent = qaArrayDefault;
                break;
        }
    }

    /**
     * Replaces qaArrayDefault with a new array of 14 entries. It does not touch qaArrayCurrent, so
     * the caller must select again, as initQA does.
     */
    public static void initQADefault()
    {
        qaArrayDefault = new QAItem[] {
                new QAItem("How much does MeshCanvas cost?", "Three canvases cost $46. Each additional canvas (beyond three) is $10. So for example, 6 canvases would be $76."),
                new QAItem("How big are the canvases?", "We offer two shapes: Rectangle (8 inches by 12 inches for landscape and 12 inches by 8 inches for portrait) and Square (8 inches by 8 inches). Both sizes are just under an inch thick. Split panel sizes: 24 inches by 8 inches, 36 inches by 8 inches, and 24 inches x 12 inches."),
                new QAItem("How to make one photo with three canvases (Split Panel)?", "At the canvas review page, simply tap on the photos you would like to create as split panel canvases."),
                new QAItem("How to select different sizes?", "At the canvas review page, tap on the photos and size options will appear on the left hand side of the screen."),
                new QAItem("How fast will my order arrive?", "4 – 8 days."),
                new QAItem("How do canvases stick?", "There are four mounting squares on the back of each canvas. You peel the protective paper off each square and stick the canvas to the wall. Peel. Stick. Decorate."),
                new QAItem("Can I remove the canvases?", "Yes! MeshCanvas is designed to be removable. Just twist them off the wall and stick them somewhere else. You can try out different layouts. So unleash your creativity."),
                new QAItem("Will MeshCanvas damage my walls?", "Nope, we love walls. So no damage!"),
                new QAItem("Do the mounting squares wear out?", "It almost never happens. However, if they do wear out, let us know and we’ll send you new ones."),
                new QAItem("Is there a minimum photo resolution recommended?", "It should be at least 600 by 600 pixels. Lower resolution photos will result in blurry and grainy canvases."),
                new QAItem("Can I edit and adjust my photos?", "Of course! On the editing page, select any canvas to adjust which part to be printed."),
                new QAItem("Which browser and operating systems does MeshCanvas support?", "We support Android, iOS, and Google Chrome for desktop."),
                new QAItem("Do you ship internationally?", "Yes, MeshCanvas ships internationally. And it’s always free."),
                new QAItem("Have other questions?", "Reach us at support@shop-server.example or facebook.com/shopserver")
        };
    }

    /**
     * Replaces qaArrayJP with a new array of 14 entries. Like initQADefault, it leaves
     * qaArrayCurrent to the caller.
     */
    public static void initQAJP()
    {
        qaArrayJP = new QAItem[] {
                new QAItem("MESHキャンバスはいくらかかるのでしょうか？", "3個以上同時購入で3個をなんと$ 46！1個追加ごとに$ 10プラス。例えば、6個買うと合計$76となります。"),
                new QAItem("キャンバスの大きさはどのくらいですか？", "キャンバスのサイズを長方形タイプ(20×30cm風景写真に適す/30×20cmポートレートに適す)と正方形タイプ(20×20cm)の2種類から選択できます。立体感があり、1.9センチの厚みはある。3パネルのキャンバスプリント：60x 20cm/90x 20cm/60x 30cm。"),
                new QAItem("どうやって1枚の写真で、3パネルのキャンバスプリントを構成しますか？", "ページ上に表示されている画像からお気に入りの写真を選択してください。"),
                new QAItem("サイズはどうやって選びますか？", "キャンバス評論ページの画面左側に「写真」と「サイズ」の選択肢が表示されます。"),
                new QAItem("注文は早くて何日で届きますか？", "お届けは、ご注文後４\u301c８日間です。"),
                new QAItem("どうやって壁に MeshCanvasをかけますか？", "キャンバスの裏面には四つの粘着テープが付いているため、粘着テープの剥離紙を剥がして、直接壁にキャンバスプリントを取り付けます。"),
                new QAItem("キャンバスは移動することは可能でしょうか？", "MeshCanvasは移動できるようなデザインで、壁から下ろして別のところに移すことが可能です。"),
                new QAItem("壁を傷つけないのか？", "はい、壁を大切にします。壁を傷つけずに飾ります。"),
                new QAItem("粘着テープの汚れや破損を発見したら、どうしたらよいですか？", "ほとんどなかった。 粘着テープの汚れや破損を発見したら、お問い合わせより遠慮なく連絡して下さい。"),
                new QAItem("画素数はどのくらいまで対応してますか？", "画像は600 × 600pxで作っておけばいいかなと思っています。画像を下げると画質が悪くなることがある。"),
                new QAItem("写真の編集調整はできますか？", "可能です。編集ページ内に画像を選択して、調整することができます。"),
                new QAItem("MeshCanvasの推奨動作環境は何ですか？", "Android、iOSおよび Google Chromeデスクトップ環境をサポートします。"),
                new QAItem("国際郵便で発送しますか？", "はい、MeshCanvasを國際郵便で発送します。国際送料無料。"),
                new QAItem("他に何か質問ありますか？", "support@shop-server.exampleまたはfacebook.com/shopserverまで連絡してね。")
        };
    }
}
