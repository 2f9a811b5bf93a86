/*
 * Holds the app's display text in two WordingModel instances, a default one and a JP one, and
 * picks one of them as wordingCurrent for other code to read. initWording builds both models from
 * the field initializers, overwrites many JP fields, chooses a model by country and copies the
 * filter and album labels into AppInfo arrays. updateWording then lays per-field text from
 * AppInfo.appCaps over both models by reflection and chooses again using the country stored under
 * "localeCountry". setCurrentWording writes that key when the country changes. initWording must
 * run first, because updateWording and setCurrentWording both dereference the models it creates,
 * and all of this state lives in static fields.
 */
package com.talrolio.talrolio.models;

import com.talrolio.talrolio.Main;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used only through its static members. The code here never creates an instance of WordingModels
 * itself, only of the nested WordingModel.
 */
public class WordingModels {

    /**
     * Null until initWording runs. After that it refers to wordingDefault or wordingJP itself, not
     * to a copy, so text that updateWordingContent writes into the selected model shows through
     * wordingCurrent at once. It is reassigned by initWording, setCurrentWording and
     * updateWording.
     */
    public static WordingModel wordingCurrent;
    /**
     * Created by initWordingDefault and filled only from WordingModel's field initializers. Later
     * it receives the "wording_default" overrides from app caps.
     */
    public static WordingModel wordingDefault;
    /**
     * Created by initWordingJP, which overwrites most fields with JP text. It then receives the
     * "wording_jp" overrides from app caps.
     */
    public static WordingModel wordingJP;

    /**
     * Reapplies server text without rebuilding the models. The default model is overlaid first,
     * then the JP model, then QnAInfo is refreshed, and last a model is chosen from the stored
     * country. For example, if app caps hold only a "wording_jp" entry, wordingDefault is left
     * exactly as initWording built it. The models must already exist, because writing a field on a
     * null target throws.
     */
    public static void updateWording(){
        updateWordingContent("wording_default");
        updateWordingContent("wording_jp");
        // Runs only after both models have taken their overrides and before the current model is
        // chosen again. What it reads is defined in QnAInfo.
        QnAInfo.updateQA();
        // Reads back the country that setCurrentWording persisted under the same key. If nothing
        // was stored, the fallback "" matches no case and selects the default model.
        String localCountry = Main.localStorage.getString("localeCountry", "");
        // A String switch compares with equals, so it is case-sensitive: "JP" picks the JP model,
        // while "jp" or "US" fall through to default.
        switch (localCountry){
            case "JP":
                wordingCurrent = wordingJP;
                // Only filterType and filterName are switched here. canvasGallery, basicName and
                // albumName keep what initWording or setCurrentWording last set. An app-caps
                // override of filter_basicNone therefore reaches AppInfo.basicName only when
                // setCurrentWording next copies the labels.
                AppInfo.filterType = AppInfo.filterTypeJP;
                AppInfo.filterName = AppInfo.filterNameJP;
                break;
            default:
                wordingCurrent = wordingDefault;
                AppInfo.filterType = AppInfo.filterTypeDefault;
                AppInfo.filterName = AppInfo.filterNameDefault;
        }

    }

    // Overrides the String fields of the matching wording model with same-named entries from the app caps
    static void updateWordingContent(String key){
        // If app caps have no entry for the key, the method returns without touching the model or
        // throwing. AppInfo.appCaps must be non-null for this check to run.
        if (AppInfo.appCaps.has(key)) {
            try {
                // If the entry exists but is not a JSON object, getJSONObject throws
                // JSONException. The outer catch absorbs it, and no field changes.
                JSONObject jWording = AppInfo.appCaps.getJSONObject(key);
                // getDeclaredFields lists only fields declared in WordingModel itself. The
                // language does not fix their order, so which fields were written before any
                // failure is not predictable.
                for (Field field : WordingModel.class.getDeclaredFields()) {
                    // Non-String fields are skipped, so only text slots can be overridden through
                    // this path. A field of any other type added to WordingModel keeps its
                    // initializer value.
                    if (field.getType() != String.class) continue;
                    try {
                        // The Java field name is the JSON key. For example, {"alert_ok":"Okay"}
                        // under "wording_jp" replaces wordingJP.alert_ok. JSON keys that match no
                        // field are ignored, and fields with no matching key keep their current
                        // text.
                        String fieldName = field.getName();
                        if (jWording.has(fieldName)) {
                            // The key selects the target model. A key other than the two listed
                            // matches no case, so the loop runs but writes nothing. With a null
                            // target, Field.set on an instance field throws NullPointerException,
                            // which is not caught here, so initWording must have created both
                            // models first.
                            switch (key){
                                case "wording_default":
                                    // If getString throws JSONException for a value, control jumps
                                    // to the outer catch and the loop ends. Fields already written
                                    // keep their new text, and fields not yet visited keep their
                                    // old text.
                                    field.set(wordingDefault, jWording.getString(fieldName));
                                    break;
                                case "wording_jp":
                                    field.set(wordingJP, jWording.getString(fieldName));
                                    break;
                            }

                        }
                    } catch (IllegalAccessException e) {
                        // Only this field's write is abandoned. The loop goes on with the next
                        // declared field.
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Builds fresh models each time, so any text earlier laid over the models by updateWording is
     * discarded. For country "JP" the JP model and the JP gallery and filter tables are chosen.
     * For any other non-null value such as "US", the default ones are chosen. For null only
     * wordingCurrent changes. The basic filter labels and album name are then copied out of the
     * chosen model.
     */
    public static void initWording(String country){
        // Both models must exist before the switch below assigns one of them to wordingCurrent and
        // the label copies read from it.
        initWordingDefault();
        initWordingJP();
        // Receives the same country value as the wording switch, including null.
        QnAInfo.initQA(country);
        // The guard is needed because a switch on a null String throws NullPointerException.
        if (country != null){
            switch (country){
                case "JP":
                    wordingCurrent = wordingJP;
                    // Unlike updateWording, this path also switches the canvas gallery table along
                    // with the wording.
                    AppInfo.canvasGallery = AppInfo.canvasGalleryJP;
                    AppInfo.filterType = AppInfo.filterTypeJP;
                    AppInfo.filterName = AppInfo.filterNameJP;
                    break;
                default:
                    wordingCurrent = wordingDefault;
                    AppInfo.canvasGallery = AppInfo.canvasGalleryDefault;
                    AppInfo.filterType = AppInfo.filterTypeDefault;
                    AppInfo.filterName = AppInfo.filterNameDefault;
            }
        } else {
            // With a null country, canvasGallery, filterType and filterName are not assigned and
            // keep whatever values AppInfo already holds.
            wordingCurrent = wordingDefault;
        }
        // Runs after wordingCurrent is chosen, so the labels come from the selected model. The
        // index mapping is fixed: 0 none, 1 brightness, 2 warmth, 3 saturation, 4 contrast.
        // AppInfo.basicName needs at least five slots and albumName at least one. Only the current
        // String references are copied, so a later reassignment of a model field does not change
        // these arrays.
        AppInfo.basicName[0] = wordingCurrent.filter_basicNone;
        AppInfo.basicName[1] = wordingCurrent.filter_basicBrightness;
        AppInfo.basicName[2] = wordingCurrent.filter_basicWarmth;
        AppInfo.basicName[3] = wordingCurrent.filter_basicSaturation;
        AppInfo.basicName[4] = wordingCurrent.filter_basicContrast;
        AppInfo.albumName[0] = wordingCurrent.albumName;
    }

    /**
     * Switches the whole app to another country at runtime and persists the choice. Unlike
     * initWording, there is no null guard, so a null country throws NullPointerException at the
     * switch. Any value other than "JP" selects the default model but is stored as given. For
     * example, "US" is saved, and a later updateWording reads "US" and also falls to default.
     */
    public static void setCurrentWording(String country){
        switch (country){
            case "JP":
                wordingCurrent = wordingJP;
                AppInfo.canvasGallery = AppInfo.canvasGalleryJP;
                AppInfo.filterType = AppInfo.filterTypeJP;
                AppInfo.filterName = AppInfo.filterNameJP;
                break;
            default:
                wordingCurrent = wordingDefault;
                AppInfo.canvasGallery = AppInfo.canvasGalleryDefault;
                AppInfo.filterType = AppInfo.filterTypeDefault;
                AppInfo.filterName = AppInfo.filterNameDefault;
        }
        // Uses the same fixed index mapping as initWording. It must run after the switch so the
        // labels come from the newly selected model.
        AppInfo.basicName[0] = wordingCurrent.filter_basicNone;
        AppInfo.basicName[1] = wordingCurrent.filter_basicBrightness;
        AppInfo.basicName[2] = wordingCurrent.filter_basicWarmth;
        AppInfo.basicName[3] = wordingCurrent.filter_basicSaturation;
        AppInfo.basicName[4] = wordingCurrent.filter_basicContrast;
        AppInfo.albumName[0] = wordingCurrent.albumName;
        // Keeps the question-and-answer content on the same country as the wording.
        QnAInfo.setCurrentQA(country);
        // Receives the same country string. What it changes is defined on the spinner object held
        // by Main.
        Main.mSpinner.updateSpinnerSize(country);
        // The key must stay identical to the one read in updateWording. Otherwise the chosen
        // country would not be found there, and the default model would be used after an app-caps
        // refresh.
        Main.localStorageW.putString("localeCountry", country).apply();
        // Set to null on every country switch. Code reading AppInfo.supportCountryInfo must cope
        // with null afterwards.
        AppInfo.supportCountryInfo = null;
    }

    /**
     * A plain instance carries only the field initializers. Assigning a new object does not update
     * wordingCurrent, which still points to the previous instance until one of the selecting
     * methods runs.
     */
    public static void initWordingDefault(){
        wordingDefault = new WordingModel();
    }

    /**
     * Starts from a new WordingModel, so every field assigned below overwrites its default
     * initializer. Fields never assigned here keep the default text, for example util_get_account,
     * choose_product_logo, choose_product_gallery_title, choose_album_sign_out,
     * canvas_preview_payment_prefix, shipping_phone_s, shipping_wrongZip and the mail_subject,
     * mail_title, mail_order_id and mail_order_mail fields.
     */
    public static void initWordingJP(){
        wordingJP = new WordingModel();
        // The spinner labels are plain text with no format placeholders, so callers can show them
        // directly.
        wordingJP.spinner_defaultTitle = "読み込み中...";
        wordingJP.spinner_uploading = "画像アップロード中...";
        wordingJP.spinner_uploadOrder = "注文受付中...";
        wordingJP.spinner_uploadLog = "データ更新中...";
        wordingJP.spinner_checkCoupon = "クーポン確認中...";
        wordingJP.spinner_checkDelivery = "配送状況チェック中...";
        wordingJP.spinner_access_network_albums = "読み込み中...";

        // Network error messages, also plain text with no placeholders.
        wordingJP.network_error_msg = "ネットワークエラーです。ネット接続を確認し、アプリを一度終了し、再度起動させてください。";
        wordingJP.network_timeout_msg = "ネットワークタイムアウトです。ネット接続を確認し、アプリを一度終了し、再度起動させてください。";
        wordingJP.network_no_browser = "ウェブページを閲覧する場合、ブラウザをインストールする必要があります。";

        wordingJP.alert_ok = "OK";
        wordingJP.alert_cancel = "キャンセル";
        wordingJP.alert_leave = "離れます";
        wordingJP.alert_error_code = "error code";
        wordingJP.font_not_support = "選択したフォントはこのデバイスでサポートされていません";

        wordingJP.alert_networkErrorMsg = "ネットワークエラーが発生しました。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.alert_retry = "リトライ";
        // The single %s takes one string argument, for example a service name, inserted into the
        // message.
        wordingJP.alert_token_expired = "%sの接続の制限時間が終了しました。再認証してください。";
        // %d takes the percentage as an integer, and %% prints a literal percent sign. For
        // example, 42 is shown as 42 followed by "%".
        wordingJP.alert_downloading = "画像読み込み中...%d%%";

        wordingJP.main_leave_app = "再度タップするとPhotoTileから離れます。";

        // This matches the default format exactly. %.2f rounds to two decimals, so 8.0 gives
        // "$8.00". In the book price, argument 1 is a double and argument 2 an int, so (12.5, 20)
        // gives "$12.50 20p".
        wordingJP.choose_product_other_price = "$%.2f";
        wordingJP.choose_product_book_price = "$%1$.2f %2$dp";
        wordingJP.choose_product_listFooter = "";
        wordingJP.choose_product_appMsgTitle = "メッセージ";
        wordingJP.choose_product_next = "作成";
        wordingJP.choose_product_order = "注文内容";
        wordingJP.choose_product_type = "Pick a product";

        wordingJP.qna_headerTitle = "サポート";
        wordingJP.qna_talk = "お問い合わせ";
        wordingJP.qna_mail = "お問い合わせ";

        wordingJP.product_intro_headerNext = "次へ";
        wordingJP.product_intro_button = "    次へ    ";
        wordingJP.product_intro_bookSize = "請選擇相片書尺寸";
        wordingJP.product_intro_bookPrefix = "大";

        wordingJP.choose_album_title = "画像";
        wordingJP.choose_album_chosenFolder = "選択済";
        wordingJP.choose_album_noAlbumFound = "アルバムがこのデバイス上で発見できませんでした。SDカードが正常に動作しているかご確認ください。もし再試行しても改善しない場合はデバイスを再スタートしてください";
        wordingJP.choose_album_noAlbumRetry = "リトライ";
        wordingJP.choose_album_get_auth_empty = "%sで本人確認エラーがでて引き継ぎができません。";

        wordingJP.choose_photo_headerNext = "次へ";
        // %d receives the number of selected photos.
        wordingJP.choose_photo_headerTitlePhoto = "画像 %d 枚選択済";
        wordingJP.choose_photo_headerTitlePhotosticker = "Selected %d Sets";
        wordingJP.choose_photo_headerTitleOtherCover = "表紙";
        wordingJP.choose_photo_headerTitleOtherBackCover = "裏表紙";
        // Positional specifiers fix the argument order: argument 1 must be an int and argument 2 a
        // string. These four calendar and keychain templates keep the same text as in the default
        // model.
        wordingJP.choose_photo_hearderTitleCalendar = "選擇第%1$d月份%2$s照片";
        wordingJP.choose_photo_hearderTitleFront = "前";
        wordingJP.choose_photo_hearderTitleBack = "後";
        // Argument 1 is the page number, and argument 2 is the side label from
        // hearderTitleBookLeft or hearderTitleBookRight.
        wordingJP.choose_photo_hearderTitleBook = "ページ %1$d(%2$s)";
        wordingJP.choose_photo_hearderTitleBookLeft = "左";
        wordingJP.choose_photo_hearderTitleBookRight = "右";
        wordingJP.choose_photo_headerTitleKeychain = "選擇第%1$d個%2$s照片";
        wordingJP.choose_photo_headerTitleComplete = "Select Complete";
        // Argument 1 is the selected count and argument 2 the limit, so (3, 10) begins with
        // "3/10".
        wordingJP.choose_photo_headerTitleAdd = "%1$d/%2$d 選択済";

        wordingJP.choose_photo_checkImageIntegrityError = "いくつかの選択されている画像が削除されたか移動されたようです。お手数ですが、もう一度画像を選択してください。";
        wordingJP.choose_photo_suggestPageNumMsg = "We suggest choosing up to %1$d pages(%2$d photos), to have the ideal album book thickness";
        wordingJP.choose_photo_chooseMore = "Add more photos";
        wordingJP.choose_photo_noThanks = "No more photos";
        wordingJP.choose_photo_limitReachMsg = "Reached the maximum number of photos allowed for %s";
        wordingJP.choose_photo_goEdit = "次へ";
        wordingJP.choose_photo_keepChoose = "Continue Selecting Photos";
        wordingJP.choose_photo_noImageWarn = "画像が選択されていません";
        wordingJP.choose_photo_notPairWarn = "請選 雙數 張照片，例如 2, 4, 6, ..., 才可以製作(一個鑰匙圈需要兩張照片)";
        wordingJP.choose_photo_alreadyChosen = "この画像をすでに選択されています";
        wordingJP.choose_photo_exchangeImage = "この画像はすでに選択され他のページで使用されています。OKをクリックして選択された画像を変更できます。";
        wordingJP.choose_photo_exchangeImageSame = "この画像をすでに選択されています";
        wordingJP.choose_photo_unsupportFormatTitle = "サポートされていないフォーマットです";
        // %d receives the index of the photo that failed the format check. The "Current" variant
        // is the same message for the photo being shown, with no placeholder.
        wordingJP.choose_photo_unsupportFormatMsg = "画像 #%d が正しく表示されているかご確認ください(Android 4.1 以前のバージョンはCMYKフォーマットをサポートしていません。プリントを推奨しません。)";
        wordingJP.choose_photo_unsupportFormatCurrentMsg = "選択している画像が正しく表示されているかご確認ください(Android 4.1 以前のバージョンはCMYKフォーマットをサポートしていません。プリントを推奨しません。)";
        wordingJP.choose_photo_errorDecodeTitle = "サポートされていないフォーマットです";
        wordingJP.choose_photo_errorDecodeMsg = "画像 #%d を読み込み中にエラーが発生しました。画像を再選択してください。";
        wordingJP.choose_photo_errorDecodeCurrentMsg = "選択した画像を読み込み中にエラーが発生しました。画像を再選択してください。";
        wordingJP.choose_photo_processImage = "進行中...";
        wordingJP.choose_photo_getImage = "画像を追加中...";
        wordingJP.choose_photo_deselectAllMsg = "このアルバムのすべての選択済画像を削除しますか？";
        wordingJP.choose_photo_selectAllMsg = "このアルバムのすべての画像を選択しますか？";
        wordingJP.choose_photo_sizeCheckTitle = "通知";
        // Both size messages take width then height as ints, so (400, 300) inserts 400 and 300 in
        // that order.
        wordingJP.choose_photo_sizeTooSmall = "画像サイズが小さすぎます (幅: %1$d, 高: %2$d).";
        wordingJP.choose_photo_badAspectRatio = "画像の縦横比がプリントに向いていません (幅: %1$d, 高: %2$d). 編集ページで画像を編集してください。";
        wordingJP.choose_photo_sizeCheckCancel = "キャンセル";
        wordingJP.choose_photo_sizeCheckContinue = "これでプリントします";
        wordingJP.choose_photo_clearFrameList = "テキストとフレーム設定をクリアしますか？";
        wordingJP.choose_photo_clearFrameListOk = "OK";
        wordingJP.choose_photo_clearFrameListNo = "キャンセル";

        wordingJP.choose_photo_insertImage = "画像を追加";
        wordingJP.choose_photo_replaceImage = "画像を交換";

        // Plain text shown when a chosen file is not in an accepted image format.
        wordingJP.choose_photo_canvas_format_invalid = "jpgとpngをサポートします。";

        // Both footers embed "\n" for a two-line label. footer_next takes one preformatted price
        // string. footer_more takes an int count and then a price string, for example 2 and a
        // price text.
        wordingJP.choose_photo_footer_next = "キャンバスを再確認する。\n（1つを追加するごとに+%sとなります。）";
        wordingJP.choose_photo_footer_more = "もう%1$dつ選んでください\n(3つで%2$s円です)";
        wordingJP.choose_border_color_headerNext = "次へ";
        wordingJP.choose_border_color_calendarInfo = "請選擇桌曆月份（共%d個月）使用台灣地區國定假日";
        wordingJP.choose_border_color_calendarPicker = "桌曆月份";
        wordingJP.choose_border_color_calendarSwitch = "桌曆是否包含農曆";
        wordingJP.choose_border_color_book5Info = "請選擇 預設 邊框版型（編輯畫面可以再調整）";
        wordingJP.choose_border_color_book5Picker = "月曆月份";
        wordingJP.choose_border_color_book5PhotoLayout = "照片 版面（無月曆）";
        wordingJP.choose_border_color_book5MemoLayout = "記事 版面（含月曆）";
        wordingJP.choose_border_color_layoutInfo = "基本フレーム設定を選択してください。フレーム毎に選択できます。";
        wordingJP.choose_border_color_canvaslayoutInfo = "基本フレーム設定を選択してください。";
        wordingJP.choose_border_color_warnInfo = " ";
        wordingJP.choose_border_color_useDate = "日付プリント";
        wordingJP.choose_border_color_fontInfo = "基本フォント";
        // Four ints in the order year, month, year, month. %02d pads the months to two digits, so
        // month 5 prints as 05.
        wordingJP.choose_border_color_date = "%1$d年%2$02d月-%3$d年%4$02d月";

        wordingJP.manual_headerPrev = "No Show";
        wordingJP.manual_headerNext = "次へ";
        wordingJP.manual_headerTitle = "マニュアル";

        wordingJP.image_preview_headerNext = "アップロード";
        wordingJP.image_preview_makeTypePhoto = "数量";
        wordingJP.image_preview_makeUnitPhoto = " ";
        wordingJP.image_preview_makeTypeOther = "数量";
        wordingJP.image_preview_makeUnitSticker = " ";
        wordingJP.image_preview_makeUnitMagnet = " ";
        wordingJP.image_preview_pageNumPickerTitle = "ページ数";
        wordingJP.image_preview_pagePickerPhotoTitle = "移動する";
        wordingJP.image_preview_pagePickerOtherTitle = "移動する";
        wordingJP.image_preview_countPickerTitle = "数量を選んでください";
        wordingJP.image_preview_borderFixMsg = "照片鑰匙圈形狀，無法在此修改，若要修改請至前一頁修改，正反面將一併修改";
        // Plain text with no placeholders. The JP model replaces the default text here.
        wordingJP.image_preview_borderMismatchMsg = "裏表紙と表紙の色が一致していません。もし変更する場合は表紙に戻って色を変更してください。";
        wordingJP.image_preview_singleLayoutMsg = "このデザインではレイアウト選択できません";
        wordingJP.image_preview_textInputTitleSingle = "テキスト";
        wordingJP.image_preview_textInputTitleMulti1 = "タイトル";
        wordingJP.image_preview_textInputTitleMulti2 = "Subtitle";
        wordingJP.image_preview_textInputTitleMulti3 = "Spine subtitle or author";
        // The HTML entity is stored verbatim. No code here converts it, so whatever displays this
        // text must interpret it.
        wordingJP.image_preview_textSettingTitle = "&#160;設定";
        wordingJP.image_preview_textSettingColor = "Color";
        wordingJP.image_preview_textSettingSize = "Size";
        wordingJP.image_preview_textSettingFont = "Font";
        wordingJP.image_preview_textSettingAlign = "Align";
        wordingJP.image_preview_textSettingApplyAll = "Apply All";
        wordingJP.image_preview_textSettingApplyAllMsg = "Apply this font setting to all of the photos?";
        wordingJP.image_preview_uploadErrorMsg = "アップロード中にネットワークエラーが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.image_preview_uploadTimeoutErrorMsg = "アップロード中にネットワークタイムアウトが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.image_preview_cover = "表紙";
        wordingJP.image_preview_back = "裏表紙";
        // %d is the page number, and "\n" splits the label into two lines, for example page 4 on
        // the first line and the side on the second.
        wordingJP.image_preview_leftPage = "ページ %d\n(左)";
        wordingJP.image_preview_rightPage = "ページ %d\n(右)";
        // Both front and back labels take two ints, the first then the second, with a line break
        // before the face label.
        wordingJP.image_preview_frontPage = "%1$d年%2$d月\n(正面)";
        wordingJP.image_preview_backPage = "%1$d年%2$d月\n(背面)";
        // Argument 1 is a string and argument 2 an int, so the current position must be passed
        // already formatted as text.
        wordingJP.image_preview_photoPage = "%1$s / %2$d";
        wordingJP.image_preview_keychainFrontPage = "第%d個(正面)";
        wordingJP.image_preview_keychainBackPage = "第%d個(反面)";
        wordingJP.image_preview_pageUnit = "&#160;ページ";
        // %s receives the name of the part that is missing a title.
        wordingJP.image_preview_noTitleWarnMsg = "ブック %sにタイトルがありません。間違いがなければ、アップロードをクリックしてください。";
        wordingJP.image_preview_noTitleCover = "タイトル";
        wordingJP.image_preview_noTitleSpine = "背表紙";
        wordingJP.image_preview_noTitleBack = "編集";
        wordingJP.image_preview_noTitleGo = "アップロード";
        wordingJP.image_preview_noTextWarnMsg = "您沒有打字喔\n如果不打字，請輸入空格鍵";
        wordingJP.image_preview_deleteImage = "この写真を削除しますか？";
        wordingJP.image_preview_switchImage = "この画像を置き換えますか？";
        // %d is the required minimum count, inserted into the photo or page message.
        wordingJP.image_preview_notEnoughPhoto = "少なくとも %d 枚の画像が必要です。";
        wordingJP.image_preview_notEnoughPage = "少なくとも %d ページが必要です。";
        wordingJP.image_preview_emptyImageFound = " %s ページが空です。画像選択をクリックして画像を挿入してください。";
        wordingJP.image_preview_uncheckImageFound = "ページ %s がチェックされていません。このページを確認してください。";
        // This mixes types: argument 1 is a string and argument 2 an int. Passing two ints throws
        // IllegalFormatConversionException when the string is formatted.
        wordingJP.image_preview_uncheckImageIgnore = "ページ %1$s ~ %2$d 確認されていません。間違いないかご確認ください。アップロードをクリックすると閲覧を無視します。";
        wordingJP.image_preview_keepBrowse = "閲覧";
        wordingJP.image_preview_ignore = "アップロード";
        wordingJP.image_preview_errorImageFound = "ページ %sが壊れています。自動的に取り除かれます。新しい画像を選択してください。";
        wordingJP.image_preview_sizeErrorFound = "異常なファイルサイズを検知しました。画像が正常かご確認ください。正常でない場合、画像を削除するか変更してください。正常であればアップロードをクリックして進めてください。";
        wordingJP.image_preview_confirmUpload = "テキスト、レイアウト、画像の切り出し範囲が全て意図通りでしょうか？注文後の変更はできません。";
        wordingJP.image_preview_keepUpload = "アップロード";
        wordingJP.image_preview_changeImage = "変更";
        wordingJP.image_preview_trimWarn = "ピンクのフレームの外の部分は切り取られてしまうかもしれません。重要なコンテンツが切り取られないようにご確認をお願いします。";
        wordingJP.image_preview_downloadBorder = "ダウンロード中...";
        wordingJP.image_preview_magnet_stock_overflow = "選購數量超過庫存，請重新設定製作數量";

        wordingJP.image_preview_magnet_circle = "大圓 照片磁鐵\n約 7.5 x 7.5 公分";

        wordingJP.image_preview_magnet_rect = "長方形 照片磁鐵\n約 4.0 x 6.0 公分";
        wordingJP.image_preview_magnet_square = "正方形 照片磁鐵\n約 3.7 x 3.7 公分";
        wordingJP.image_preview_magnet_ellipse = "橢圓形 照片磁鐵\n約 4.5 x 6.9 公分";
        wordingJP.image_preview_keychain_rect = "長方形 照片鑰匙圈\n約 3.3 x 5.2 公分";
        wordingJP.image_preview_keychain_circle = "圓形 照片鑰匙圈\n約 4.1 x 4.1 公分";
        wordingJP.image_preview_keychain_flower = "梅花 照片鑰匙圈\n約 4.5 x 4.5 公分";
        wordingJP.image_preview_keychain_clothes = "小衣服 照片鑰匙圈\n約 3.7 x 3.2 公分";
        // These JP canvas size labels use centimetres, while the default model's labels use inch
        // marks. The three panorama labels add a "\n" before the size.
        wordingJP.image_preview_canvas_square = "20cm x 20cm";
        wordingJP.image_preview_canvas_rect_port = "30cm x 20cm";
        wordingJP.image_preview_canvas_rect_land = "20cm x 30cm";
        wordingJP.image_preview_canvas_square_pano = "パネルのキャンバスプリント\n60cm x 20cm";
        wordingJP.image_preview_canvas_rect_port_pano = "パネルのキャンバスプリント\n90cm x 20cm";
        wordingJP.image_preview_canvas_rect_land_pano = "パネルのキャンバスプリント\n60cm x 30cm";

        // The border download messages are plain text. The no-network and retry variants hold
        // identical text here, just as they do in the default model.
        wordingJP.image_preview_net_border_not_found = "Printageサーバーからフレームがダウンロードされます。インターネット接続を確認しアプリを再起動してください。";
        wordingJP.image_preview_net_border_no_network = "Printageサーバーからフレームがダウンロードされます。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.image_preview_net_border_retry = "Printageサーバーからフレームがダウンロードされます。お手数ですがインターネット接続を確認し、もう一度お試しください。";

        wordingJP.image_preview_checkUplodErrorMsg = "アップロード中に整合性エラーが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.image_preview_addToCartMsg = "カートに追加されました";
        wordingJP.image_preview_uploadOrderErrorMsg = "注文中にサーバー応答エラーが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.image_preview_uploadOrderNetworkErrorMsg = "注文中にネットワークエラーが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.image_preview_reviewRequestTitle = "アプリをレビューする";
        wordingJP.image_preview_reviewRequestMsg = "Printageをご利用頂きありがとうございます。よろしければGoogle PlayでPrintageをご評価ください。 ";
        wordingJP.image_preview_reviewRequestOk = "Printageを評価してください";
        wordingJP.image_preview_reviewRequestNextTime = "あとでお知らせ";
        wordingJP.image_preview_reviewRequestNo = "いいえ";

        wordingJP.image_preview_no_text_input = "Current frame doesn't support text input";

        wordingJP.image_preview_lowResolution = "画像の拡大率を調整するか違う画像を選んでください。この解像度で問題ない場合は編集を続けてください。";

        wordingJP.image_preview_adjust = "調整";

        wordingJP.image_preview_panoramaWarning = "このデザインは1枚の画像から3枚のキャンバスを作成します。重要なコンテンツが切り取られることを防ぐために、黒い線の近くに重要なコンテンツを配置しないようにしてください";

        // These three labels form one prompt: a message, a keep-editing choice and a restart
        // choice.
        wordingJP.image_preview_noAppCaps = "値段が表示されない場合、ネット接続を確認し、アプリを再度起動させてください。";
        wordingJP.image_preview_noAppCaps_edit = "編集を続ける";
        wordingJP.image_preview_noAppCaps_restart = "アプリのリセット";

        // Plain text for the invalid payment prompt, paired with the contact label on the next
        // line.
        wordingJP.image_preview_paypal_invalid = "無効なお支払い方法です。入力内容を再確認し、メールアドレスまでお願い致します。";
        wordingJP.image_preview_paypal_contact = "お問い合わせ";

        wordingJP.image_preview_empty_canvasParam = "メモリ空き容量が不足しています。スマホを再起動し、再度アプリをひらいてインストールをお試しください。";
        wordingJP.image_preview_coupon_not_enough_canvas = "写真の枚数を増やす増やしてください。";
        // The rearrange labels are assigned English text identical to the default initializers, so
        // both models show the same wording here.
        wordingJP.rearrange_headerTitle = "Rearrange";
        wordingJP.rearrange_headerNext = "Next";
        wordingJP.rearrange_instruction = "Touch and hold to drag photo";
        wordingJP.rearrange_resetList = "Some of selected photos are removed or the file path is changed. Please re-select photos.";

        wordingJP.canvas_preview_headerTitle = "キャンバス評価";
        wordingJP.canvas_preview_customer_info = "配送";
        wordingJP.canvas_preview_payment = "送付先を追加する";
        wordingJP.canvas_preview_shipping = "送り先の住所を追加する";
        // %s takes the total already formatted as a price string. item_info takes the item count
        // as an int.
        wordingJP.canvas_preview_price_info = "合計 %s";
        wordingJP.canvas_preview_item_info = "%d キャンバス";
        wordingJP.canvas_preview_reward_format = "%d free tiles";
        wordingJP.canvas_preview_couponDiscount = "割引";
        wordingJP.canvas_preview_tax_info = "税金";
        wordingJP.canvas_preview_coupon = "クーポン (任意)";
        wordingJP.canvas_preview_coupon_input = "クーポンコードを入力してください";
        wordingJP.canvas_preview_checkCoupon = "コード確認";
        wordingJP.canvas_preview_confirm_order = "注文内容の確認";

        wordingJP.canvas_preview_noPayment = "ユーザー情報を編集する";
        // The name, email, address and phone validation messages are plain text with no
        // placeholders.
        wordingJP.canvas_preview_noPayment_incorrectName = "有効な名前入力してください";
        wordingJP.canvas_preview_noPayment_incorrectEmail = "有効なemail入力してください";

        wordingJP.canvas_preview_noAddress = "有効な住所入力してください";
        wordingJP.canvas_preview_noAddress_incorrectName = "有効な名前入力してください";
        wordingJP.canvas_preview_noAddress_incorrectAddress = "有効な住所入力してください";
        wordingJP.canvas_preview_noAddress_incorrectPhone = "有効な電話番号入力してください";

        wordingJP.canvas_preview_tap_hint = "タップ";
        wordingJP.canvas_preview_shipping_info = "(お届けは、ご注文後４〜８日間です)";

        wordingJP.canvas_preview_notEnoughCanvas = "3枚以上の写真を増やしてください。";
        wordingJP.canvas_preview_moreCanvas = "写真の枚数を増やしてください。";

        // The address and user-info list labels below are plain text and can be shown directly.
        wordingJP.edit_address_headerTitle = "住所";
        wordingJP.edit_address_add = "新住所";
        wordingJP.edit_address_delete = "住所を削除しますか？";

        wordingJP.edit_payment_headerTitle = "ユーザー のインフォメーション";
        wordingJP.edit_payment_add = "新ユーザー";
        wordingJP.edit_payment_delete = "ユーザーを削除しますか？";

        wordingJP.login_form_headerTitleA = "サインアップ";
        wordingJP.login_form_headerTitleB = "ログイン";
        wordingJP.login_form_loginInfo = " ";

        wordingJP.login_form_userFirstName = "名";
        wordingJP.login_form_userFirstNameExample = "お名前(名)を入力してください";
        wordingJP.login_form_userLastName = "姓";
        wordingJP.login_form_userLastNameExample = "お名前(姓)を入力してください";
        wordingJP.login_form_userEmail = "email";
        wordingJP.login_form_userEmailExample = "email@example.com";
        wordingJP.login_form_userPassword = "パスワード";
        // A string of HTML bullet entities, kept verbatim as the password placeholder.
        wordingJP.login_form_userPasswordExample = "&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;";

        wordingJP.login_form_signup = "サインアップ";
        wordingJP.login_form_login = "ログイン";
        wordingJP.login_form_signupTab = "サインアップ";
        wordingJP.login_form_loginTab = "ログイン";
        wordingJP.login_form_queryPassword = "忘れた場合";
        wordingJP.login_form_noNetworkMsg = "ネットワークエラーが発生しました。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.login_form_or = "OR";
        wordingJP.login_form_errorEmailFormat = "emailが正しくありません";
        wordingJP.login_form_emptyPassword = "パスワードが空です";
        wordingJP.login_form_loginNetworkErrorTitle = "エラー";
        wordingJP.login_form_signupNetworkErrorMsg = "サインアップ失敗。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.login_form_signupNetworkTimeoutMsg = "サインアップタイムアウト。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.login_form_loginNetworkErrorMsg = "ログイン失敗。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.login_form_loginNetworkTimeoutMsg = "ログインタイムアウト。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.login_form_loginFail = "ログイン失敗!";
        wordingJP.login_form_signupFail = "サインアップ!";
        // The three messages for missing account data are plain text, chosen by the caller
        // according to which value is missing.
        wordingJP.login_form_noFBEmail = "Facebookアカウントからe-mailが取得できませんでした。サインアップしてください。";
        wordingJP.login_form_noFBFirstName = "Facebookアカウントからお名前(名)が取得できませんでした。サインアップしてください。";
        wordingJP.login_form_noFBLastName = "Facebookアカウントからお名前(苗字)が取得できませんでした。サインアップしてください。";
        wordingJP.login_form_noFirstName = "お名前(名)を入力してください";
        wordingJP.login_form_noLastName = "お名前(姓)を入力してください";
        wordingJP.login_form_suspiciousEmail = "e-mailが無効な形式のようです。進めますか？";

        wordingJP.shipping_title = "配送";
        wordingJP.shipping_title2 = "住所の追加";
        wordingJP.shipping_title3 = "住所の編集";
        wordingJP.shipping_headerNext = "次へ";
        wordingJP.shipping_button = "続き";
        wordingJP.shipping_button2 = "完了";
        wordingJP.shipping_firstName = "名";
        wordingJP.shipping_lastName = "姓";
        wordingJP.shipping_country = "国";
        wordingJP.shipping_address1 = "住所1";
        wordingJP.shipping_address2 = "住所2";
        wordingJP.shipping_city = "市区町村";
        wordingJP.shipping_state = "都道府県";
        wordingJP.shipping_postcode = "郵便番号";
        wordingJP.shipping_zipcode = "郵便番号";
        // %s receives the country calling code text.
        wordingJP.shipping_phone = "携帯電話番号 (+%s)";
        wordingJP.shipping_inputFirstName = "お名前(名)を入力してください";
        wordingJP.shipping_inputLastName = "お名前(姓)を入力してください";
        wordingJP.shipping_selectCountry = "国を入力してください";
        wordingJP.shipping_inputAddress1 = "住所を入力してください";
        wordingJP.shipping_inputAddress2 = "任意";
        // City, state and zipcode prompts each take one %s, the field label for the current
        // country. selectState uses the same single argument.
        wordingJP.shipping_inputCity = "%s 入力してください";
        wordingJP.shipping_inputState = "%s 入力してください";
        wordingJP.shipping_selectState = "%s 選択してください";
        wordingJP.shipping_inputZipcode = "%s 入力してください";
        wordingJP.shipping_inputZipcodeEx = "Example %s";
        // Argument 1 is a string prefix and argument 2 an int digit count, so ("Enter ", 10)
        // yields "Enter 10" followed by the suffix.
        wordingJP.shipping_inputPhone = "%1$s%2$d 桁の数字";
        wordingJP.shipping_phoneInfoMsg = "注文に関する連絡がe-mailで取れない場合のみ、電話番号が使われます";
        wordingJP.shipping_goBack = "戻りますか？";
        wordingJP.shipping_goBack2 = "保存しますか？";
        wordingJP.shipping_goBackAdd = "保存";
        wordingJP.shipping_goBackQuit = "キャンセル";
        wordingJP.shipping_noRecFirstName = "お受け取りの方のお名前(名)を入力してください";
        wordingJP.shipping_noRecLastName = "お受け取りの方のお名前(姓)を入力してください";
        wordingJP.shipping_noAddress = "住所1を入力してください";
        // These validation messages take one %s, the country-specific field label, in the same way
        // as the input prompts above.
        wordingJP.shipping_noCity = "%s 入力してください";
        wordingJP.shipping_noState = "%s 入力してください";
        wordingJP.shipping_noStateSelect = "%s 選択してください";
        wordingJP.shipping_noPhone = "有効な電話番号を入力してください";
        wordingJP.shipping_checkCodeError = "国情報が取得できません。お手数ですが後ほどもう一度お試しください。";
        wordingJP.shipping_numberOnly = "半角数字を入力ください";
        wordingJP.shipping_noSupportPO = "申し訳ありませんが、私書箱は受付ておりません。";


        // The user-info form labels have no placeholders. Their goBack fields mirror the shipping
        // form's save-or-quit prompt.
        wordingJP.payment_form_title = "ユーザー情報の項目を追加する";
        wordingJP.payment_form_title2 = "ユーザー情報を編集する";
        wordingJP.payment_form_goBack = "保存しますか？";
        wordingJP.payment_form_goBackAdd = "保存";
        wordingJP.payment_form_goBackQuit = "キャンセル";
        wordingJP.payment_form_button = "完了";
        wordingJP.payment_form_firstName = "名";
        wordingJP.payment_form_lastName = "姓";
        wordingJP.payment_form_inputFirstName = "お名前(名)を入力してください";
        wordingJP.payment_form_inputLastName = "お名前(姓)を入力してください";

        wordingJP.payment_form_userEmail = "email";
        wordingJP.payment_form_userEmailExample = "email@example.com";

        wordingJP.payment_form_noUserFirstName = "お名前(名)を入力してください";
        wordingJP.payment_form_noUserLastName = "お名前(姓)を入力してください";

        // The cart and order labels below are plain text, and the three failure messages are
        // chosen by which request failed.
        wordingJP.order_fill_headerNext = "次へ";
        wordingJP.order_fill_headerTitle = "買い物かご";
        wordingJP.order_fill_shipping = "配送";
        wordingJP.order_fill_printSurface = "プリント表面";
        wordingJP.order_fill_coupon = "クーポン (任意)";
        wordingJP.order_fill_coupon_input = "Input coupon";
        wordingJP.order_fill_checkCoupon = "コード確認";
        wordingJP.order_fill_itemCost = "Items";
        wordingJP.order_fill_shippingCost = "発送および手数料";
        wordingJP.order_fill_couponDiscount = "割引";
        wordingJP.order_fill_taxCost = "税金";
        wordingJP.order_fill_totalCost = "合計";
        wordingJP.order_fill_getDeliverFeeFailed = "配送料を確認中にネットワークエラーが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.order_fill_getCouponFailed = "クーポンを確認中にネットワークエラーが発生しました。お手数ですがもう一度お試しください。";
        wordingJP.order_fill_updateCouponFailed = "クーポンを確認中にネットワークエラーが発生しました。お手数ですがもう一度お試しください。";

        // The payment-screen title keeps the same text as the default model.
        wordingJP.pay_pay_pal_headerTitle = "Credit Card/PayPal";
        wordingJP.pay_pay_pal_getTxStatusRetry = "ネットワーク接続が安定していないため、支払いが完了しませんでした。お手数ですがインターネット接続をご確認し、もう一度お試しください。";
        wordingJP.pay_pay_pal_paymentFailed = "支払いができませんでした。お手数ですが情報が正しいことを確認し、もう一度お試しください。";
        wordingJP.pay_pay_pal_paymentSuccess = "支払い完了!";

        // The four cart messages separate a network error, a timeout and a server-response error
        // when querying an order.
        wordingJP.cart_networkErrorMsg = "ネットワークエラーが発生しました。お手数ですがインターネット接続を確認し、もう一度お試しください。";
        wordingJP.cart_mergeOrderErrorMsg = "オーダー処理失敗(ネットワークエラー)";
        wordingJP.cart_mergeOrderTimoutMsg = "オーダー処理失敗(ネットワークタイムアウト)";
        wordingJP.cart_mergeOrderParseErrorMsg = "オーダー処理失敗(サーバー応答エラー)";

        wordingJP.setting_headerTitle = "アカウント";
        wordingJP.setting_userInfo = "アカウント";
        wordingJP.setting_noLogin = "サインイン";
        wordingJP.setting_alreadyLogin = "サインイン中";
        wordingJP.setting_queryAccount = "パスワード変更";
        wordingJP.setting_logout = "ログアウト";
        wordingJP.setting_aboutUs = "PRINTAGE";
        wordingJP.setting_facebookFans = "Printage Facebook";
        wordingJP.setting_mailTo = "お問い合わせ";
        wordingJP.setting_visitUs = "Printage ウェブサイト";
        wordingJP.setting_FAQ = "よくある質問";
        // Two string arguments, for example ("2.1", "(7)"), fill "Version: 2.1 (7)".
        wordingJP.setting_version = "Version: %1$s %2$s";
        wordingJP.setting_logoutOKMsg = "ログアウトしますか？";
        wordingJP.setting_noNetworkMsg = "ネットワークエラーが発生しました。お手数ですがインターネット接続を確認し、もう一度お試しください。";

        wordingJP.query_account_headerTitle = "Query";

        wordingJP.navibar_choose_product = "Shop";
        wordingJP.navibar_shopcart = "Cart";
        wordingJP.navibar_orderlist = "Orders";
        wordingJP.navibar_settings = "Account";

        wordingJP.tx_reso_low = "画像の解像度が低いです。このままプリントするとボケたプリントになってしまいます。";
        wordingJP.tx_like_print = "これでプリントします";
        // This label holds the name of the language the model is written in.
        wordingJP.language = "日本語";

        // These five labels are what initWording and setCurrentWording copy into AppInfo.basicName
        // slots 0 to 4.
        wordingJP.filter_basicNone = "なし";
        wordingJP.filter_basicBrightness = "ブライトネス";
        wordingJP.filter_basicWarmth = "色温度";
        wordingJP.filter_basicSaturation = "彩度";
        wordingJP.filter_basicContrast = "コントラスト";
        // This value is copied into AppInfo.albumName[0] when this model is selected.
        wordingJP.albumName = "写真";

        // The JP contact targets replace the default ones here. The mail subject and body fields
        // are not assigned in initWordingJP and keep the default text.
        wordingJP.mail_addr = "mailto:service@shop.example";
        wordingJP.fb_msg = "//user/FB_PAGE_ID_JP/?nav=discover#Intent;scheme=fb-messenger;package=com.facebook.orca;end";
    }

    /**
     * Each public String field is one text slot, and its initializer is the default text. The
     * field name doubles as the JSON key that app caps use to override it through
     * updateWordingContent. Renaming a field therefore changes which key overrides it. A field of
     * any type other than String is never overridden.
     */
    public static class WordingModel {

        /**
         * The spinner labels come first, ahead of the network and alert messages. Each of these
         * texts stands alone with no format arguments.
         */
        public String spinner_defaultTitle = "Loading...";
        public String spinner_uploading = "Uploading Images...";
        public String spinner_uploadOrder = "Uploading Order...";
        public String spinner_uploadLog = "Updating Data...";
        public String spinner_checkCoupon = "Checking Coupon...";
        public String spinner_checkDelivery = "Checking Delivery...";
        public String spinner_access_network_albums = "Accessing Albums...";

        /**
         * These network messages ask for a restart, while alert_networkErrorMsg below asks for a
         * retry.
         */
        public String network_error_msg = "Network error. Please make sure your internet is working and restart app again.";
        public String network_timeout_msg = "Network timeout. Please make sure your internet is working and restart app again.";
        public String network_no_browser = "Please install browser app before viewing web pages";

        public String alert_ok = "OK";
        public String alert_cancel = "Cancel";
        public String alert_leave = "Leave";
        public String alert_error_code = "error code";
        public String font_not_support = "The selected font is not supported by your device.";

        public String alert_networkErrorMsg = "Network error. Please make sure your internet is working and try again.";
        public String alert_retry = "Retry";
        /**
         * One %s argument, inserted before "is expired".
         */
        public String alert_token_expired = "Your access token for %s is expired. Pleased re-authenticate.";
        /**
         * With 42 this gives "Loading photo...42%", because %% prints a single percent sign.
         */
        public String alert_downloading = "Loading photo...%d%%";

        /**
         * This field has no JP assignment, so both models show this text.
         */
        public String util_get_account = "Talrolio would like to access your account to log-in into Google Photos";

        public String main_leave_app = "Press back again to exit Talrolio";

        /**
         * "$%.2f" with 8.0 gives "$8.00". The book price takes a double and an int, so (12.5, 20)
         * gives "$12.50 20p".
         */
        public String choose_product_other_price = "$%.2f";
        public String choose_product_book_price = "$%1$.2f %2$dp";
        public String choose_product_listFooter = "";
        public String choose_product_logo = "Talrolio";
        /**
         * This string carries inline size-ratio and font-color markup plus "\n" breaks. It is
         * stored and overridden as raw text, and nothing here parses the tags.
         */
        public String choose_product_gallery_title = "<size ratio='#1.20'><strike>$49</strike> </size><size ratio='#1.50'><font color='#fe7177'>$28</font></size><size ratio='#1.20'> for 3 tiles\nand each extra tile is $8.\n<font color='#fe7177'>Free shipping.</font></size>";
        /**
         * The four literals joined with + form one compile-time constant, the same as writing a
         * single string with embedded "\n".
         */
        public String choose_product_pricing_text = "Turn your photos into\n" +
                "<font color='#fe7177'>8x8 wall art</font>\n" +
                "that are ready to stick without\n" +
                "hammering any nails.";
        public String choose_product_appMsgTitle = "Message";
        public String choose_product_next = "Create";
        public String choose_product_order = "Order History";
        public String choose_product_type = "Pick a product";
        /**
         * This field and the review, request-album and logo fields around it have no JP
         * assignment, so the JP model shows this text too.
         */
        public String choose_product_same_id_warn = "You may have used your own referral link by accident which did not qualify for a free tile. Please reinstall this app using a different referral link.";
        public String choose_product_review_title = "What Our Clients Say About Us";
        public String choose_product_review_fivestar = "\uf005\uf005\uf005\uf005\uf005";
        public String choose_product_review_text = "147 5 Stars Reviews out of 175";
        public String choose_product_request_album = "Talrolio would like to access your Photos";

        public String qna_headerTitle = "Help";
        public String qna_talk = "Talk to us";
        public String qna_mail = "Email us";

        public String product_intro_headerNext = "Next";
        public String product_intro_button = "  Next  ";
        public String product_intro_bookSize = "請選擇相片書尺寸";
        public String product_intro_bookPrefix = "大";

        public String choose_album_title = "Photos";
        public String choose_album_chosenFolder = "Selected";
        public String choose_album_noAlbumFound = "No albums are found on the device. Please ensure that the SD card works properly. If the retry keeps failing, please reboot your device and restart Talrolio.";
        public String choose_album_noAlbumRetry = "Retry";
        /**
         * One %s argument, inserted at the end of the sentence.
         */
        public String choose_album_get_auth_empty = "Fail to get authentication to access %s.";
        public String choose_album_sign_out = "Sign out";

        public String choose_photo_headerNext = "Next";
        /**
         * %d is the selected count, so 5 gives "Selected 5 Photos".
         */
        public String choose_photo_headerTitlePhoto = "Selected %d Photos";
        public String choose_photo_headerTitlePhotosticker = "Selected %d Sets";
        public String choose_photo_headerTitleOtherCover = "Front Cover";
        public String choose_photo_headerTitleOtherBackCover = "Back Cover";
        public String choose_photo_hearderTitleCalendar = "選擇第%1$d月份%2$s照片";
        public String choose_photo_hearderTitleFront = "Front";
        public String choose_photo_hearderTitleBack = "Back";
        /**
         * Argument 1 is the page number and argument 2 the side label, so (3, "Left") gives "Page
         * 3(Left)".
         */
        public String choose_photo_hearderTitleBook = "Page %1$d(%2$s)";
        public String choose_photo_hearderTitleBookLeft = "Left";
        public String choose_photo_hearderTitleBookRight = "Right";
        public String choose_photo_headerTitleKeychain = "選擇第%1$d個%2$s照片";
        public String choose_photo_headerTitleComplete = "Select Complete";
        /**
         * (3, 10) gives "3/10 selected".
         */
        public String choose_photo_headerTitleAdd = "%1$d/%2$d selected";

        public String choose_photo_checkImageIntegrityError = "Some of selected photos are removed or the file path is changed. Please re-select photos.";
        public String choose_photo_suggestPageNumMsg = "We suggest choosing up to %1$d pages(%2$d photos), to have the ideal album book thickness";
        public String choose_photo_chooseMore = "Add more photos";
        public String choose_photo_noThanks = "No more photos";
        public String choose_photo_limitReachMsg = "Reached the maximum number of photos allowed for %s";
        public String choose_photo_goEdit = "Next";
        public String choose_photo_keepChoose = "Continue Selecting Photos";
        public String choose_photo_noImageWarn = "No photo selected";
        public String choose_photo_notPairWarn = "請選 雙數 張照片，例如 2, 4, 6, ..., 才可以製作(一個鑰匙圈需要兩張照片)";
        public String choose_photo_alreadyChosen = "This photo has already been selected.";
        public String choose_photo_exchangeImage = "This photo has already been selected ans used in other page. Click OK to exchange the selected and original photo.";
        public String choose_photo_exchangeImageSame = "This photo has already been selected.";
        public String choose_photo_unsupportFormatTitle = "Unsupported Format";
        /**
         * %d is the index of the photo that failed. The "Current" variant needs no argument.
         */
        public String choose_photo_unsupportFormatMsg = "Please check if photo #%d is properly shown (Android 4.1 and below doesn't support CMYK format, and we don't suggest printing it.)";
        public String choose_photo_unsupportFormatCurrentMsg = "Please check if the selected photo is properly shown (Android 4.1 and below doesn't support CMYK format, and we don't suggest printing it.)";
        public String choose_photo_errorDecodeTitle = "Unsupported Format";
        public String choose_photo_errorDecodeMsg = "Error encountered while decoding photo #%d. Please re-select photos.";
        public String choose_photo_errorDecodeCurrentMsg = "Error encounted while decoding selected photo. Please re-select photos.";
        public String choose_photo_processImage = "Processing...";
        public String choose_photo_getImage = "Adding photos...";
        public String choose_photo_deselectAllMsg = "Are you sure to remove all selected photos in current album?";
        public String choose_photo_selectAllMsg = "Are you sure to select all supported photos in current album?";
        public String choose_photo_sizeCheckTitle = "Notice";
        /**
         * Width then height as ints, so (400, 300) gives "(width: 400, height: 300)".
         */
        public String choose_photo_sizeTooSmall = "Image resolution is too low to print (width: %1$d, height: %2$d).";
        public String choose_photo_badAspectRatio = "Image aspect ratio is not suitable for printing (width: %1$d, height: %2$d). Please adjust image at edit page.";
        public String choose_photo_sizeCheckCancel = "Cancel";
        public String choose_photo_sizeCheckContinue = "I like it. Just print it";
        public String choose_photo_clearFrameList = "Clear text and frame setting?";
        public String choose_photo_clearFrameListOk = "OK";
        public String choose_photo_clearFrameListNo = "Cancel";
        public String choose_photo_insertImage = "Add Photo";
        public String choose_photo_replaceImage = "Replace Photo";

        public String choose_photo_canvas_format_invalid = "Only jpg and png file format is supported.";
        /**
         * The "\n" splits each footer into two lines. footer_more with (2, "$30.00") gives "Select
         * 2 more " then "(3 for $30.00)" on the next line.
         */
        public String choose_photo_footer_next = "Review Tile \n(each additional one is %s)";
        public String choose_photo_footer_more = "Select %1$d more \n(3 for %2$s)";
        public String choose_border_color_headerNext = "Next";
        public String choose_border_color_calendarInfo = "請選擇桌曆月份（共%d個月）使用台灣地區國定假日";
        public String choose_border_color_calendarPicker = "桌曆月份";
        public String choose_border_color_calendarSwitch = "桌曆是否包含農曆";
        public String choose_border_color_book5Info = "請選擇 預設 邊框版型（編輯畫面可以再調整）";
        public String choose_border_color_book5Picker = "月曆月份";
        public String choose_border_color_book5PhotoLayout = "照片 版面（無月曆）";
        public String choose_border_color_book5MemoLayout = "記事 版面（含月曆）";
        public String choose_border_color_layoutInfo = "Select default frame setting. You can also select each individually.";
        public String choose_border_color_canvaslayoutInfo = "Select default canvas frame setting.";
        /**
         * This field has no JP assignment, so both models share this text.
         */
        public String choose_border_color_canvas5layoutInfo = "Select default side color.";
        public String choose_border_color_warnInfo = " ";
        public String choose_border_color_useDate = "Print Date";
        public String choose_border_color_fontInfo = "Default Font";
        /**
         * Year, month, year, month as ints. %02d turns month 5 into "05".
         */
        public String choose_border_color_date = "%1$d年%2$02d月-%3$d年%4$02d月";

        public String manual_headerPrev = "No Show";
        public String manual_headerNext = "Next";
        public String manual_headerTitle = "Manual";

        public String image_preview_headerNext = "Upload";
        public String image_preview_makeTypePhoto = "Qty";
        public String image_preview_makeUnitPhoto = " ";
        public String image_preview_makeTypeOther = "Qty";
        public String image_preview_makeUnitSticker = " ";
        public String image_preview_makeUnitMagnet = " ";
        public String image_preview_pageNumPickerTitle = "Page num";
        public String image_preview_pagePickerPhotoTitle = "Jump to";
        public String image_preview_pagePickerOtherTitle = "Jump to";
        public String image_preview_countPickerTitle = "Choose Quantity";
        public String image_preview_borderFixMsg = "照片鑰匙圈形狀，無法在此修改，若要修改請至前一頁修改，正反面將一併修改";
        public String image_preview_borderMismatchMsg = "Colors of the back and front covers don't match. If you need to edit, please proceed to the front covers to change colors.";
        public String image_preview_singleLayoutMsg = "Only one layout for this design";
        public String image_preview_textInputTitleSingle = "Text";
        public String image_preview_textInputTitleMulti1 = "Title";
        public String image_preview_textInputTitleMulti2 = "Subtitle";
        public String image_preview_textInputTitleMulti3 = "Spine subtitle or author";
        /**
         * The entity is kept verbatim, and rendering decides how it shows.
         */
        public String image_preview_textSettingTitle = "&#160;Setting";
        public String image_preview_textSettingColor = "Color";
        public String image_preview_textSettingSize = "Size";
        public String image_preview_textSettingFont = "Font";
        public String image_preview_textSettingAlign = "Align";//左中右
        public String image_preview_textSettingApplyAll = "Apply All";
        public String image_preview_textSettingApplyAllMsg = "Apply this font setting to all of the photos?";
        public String image_preview_uploadErrorMsg = "Network error while uploading. Please make sure your internet is working and try again.";
        public String image_preview_uploadTimeoutErrorMsg = "Network timeout while uploading. Please try again.";
        public String image_preview_cover = "Front Cover";
        public String image_preview_back = "Back Cover";
        /**
         * 4 gives "Page 4" and then "(Left)" on a second line.
         */
        public String image_preview_leftPage = "Page %d\n(Left)";
        public String image_preview_rightPage = "Page %d\n(Right)";
        public String image_preview_frontPage = "%1$d年%2$d月\n(正面)";
        public String image_preview_backPage = "%1$d年%2$d月\n(背面)";
        /**
         * Argument 1 is a string and argument 2 an int, so ("3", 12) gives "3 of 12".
         */
        public String image_preview_photoPage = "%1$s of %2$d";
        public String image_preview_keychainFrontPage = "第%d個(正面)";
        public String image_preview_keychainBackPage = "第%d個(反面)";
        public String image_preview_pageUnit = "&#160;pages";
        public String image_preview_noTitleWarnMsg = "No title text on book %s. If this was intentional, please click Upload.";
        public String image_preview_noTitleCover = "title";
        public String image_preview_noTitleSpine = "spine";
        public String image_preview_noTitleBack = "Edit";
        public String image_preview_noTitleGo = "Upload";
        public String image_preview_noTextWarnMsg = "您沒有打字喔\n如果不打字，請輸入空格鍵";
        public String image_preview_deleteImage = "Remove this photo?";
        public String image_preview_switchImage = "Replace this photo?";
        public String image_preview_notEnoughPhoto = "A minimum of %d photos are required.";
        public String image_preview_notEnoughPage = "A minimum of %d pages are required.";
        public String image_preview_emptyImageFound = "Empty images found at page %s, please insert new images.";
        public String image_preview_uncheckImageFound = "Unchecked page: %s, please review all the images to make sure everything is correct.";
        /**
         * ("5", 9) gives "Unchecked page: 5 ~ 9". Passing an int as argument 1 fails with
         * IllegalFormatConversionException.
         */
        public String image_preview_uncheckImageIgnore = "Unchecked page: %1$s ~ %2$d, please review this page to make sure everything is correct. Click Upload to ignore browsing.";
        public String image_preview_keepBrowse = "Browsing";
        public String image_preview_ignore = "Upload";
        public String image_preview_errorImageFound = "Corrupt images found at page %s. They are removed automatically. Please select a new image.";
        public String image_preview_sizeErrorFound = "Abnormal file size found, please confirm image content is normal. If not, please change or delete image. Otherwise, simply click Upload to proceed.";
        public String image_preview_confirmUpload = "What you see here is exactly what will be printed. Please make sure all the cropping are correct. They can't be altered once you upload and place your order.";
        public String image_preview_keepUpload = "Upload";
        public String image_preview_changeImage = "Change";
        public String image_preview_trimWarn = "Image outside of the pink frame may be cropped, please double check to avoid cropping out important content.";
        public String image_preview_downloadBorder = "Downloading...";
        public String image_preview_magnet_stock_overflow = "選購數量超過庫存，請重新設定製作數量";
        public String image_preview_magnet_circle = "大圓 照片磁鐵\n約 7.5 x 7.5 公分";
        public String image_preview_magnet_rect = "長方形 照片磁鐵\n約 4.0 x 6.0 公分";
        public String image_preview_magnet_square = "正方形 照片磁鐵\n約 3.7 x 3.7 公分";
        public String image_preview_magnet_ellipse = "橢圓形 照片磁鐵\n約 4.5 x 6.9 公分";
        public String image_preview_keychain_rect = "長方形 照片鑰匙圈\n約 3.3 x 5.2 公分";
        public String image_preview_keychain_circle = "圓形 照片鑰匙圈\n約 4.1 x 4.1 公分";
        public String image_preview_keychain_flower = "梅花 照片鑰匙圈\n約 4.5 x 4.5 公分";
        public String image_preview_keychain_clothes = "小衣服 照片鑰匙圈\n約 3.7 x 3.2 公分";
        /**
         * The backslash escapes put literal inch marks into the text, so this reads 8" x 8". The
         * panorama labels append "(3)" to the same sizes.
         */
        public String image_preview_canvas_square = "8\" x 8\"";
        public String image_preview_canvas_rect_port = "12\" x 8\"";
        public String image_preview_canvas_rect_land = "8\" x 12\"";
        public String image_preview_canvas_square_pano = "Split Panel: 8\" x 8\" (3)";
        public String image_preview_canvas_rect_port_pano = "Split Panel: 12\" x 8\" (3)";
        public String image_preview_canvas_rect_land_pano = "Split Panel: 8\" x 12\" (3)";

        public String image_preview_net_border_not_found = "The frame is downloaded from Talrolio server. Please make sure your internet is working and restart app again.";
        public String image_preview_net_border_no_network = "The frame needs to be downloaded from Talrolio server. Please make sure your internet is working and try again.";
        public String image_preview_net_border_retry = "The frame needs to be downloaded from Talrolio server. Please make sure your internet is working and try again.";

        public String image_preview_checkUplodErrorMsg = "Integrity check error while uploading. Please try again.";
        public String image_preview_addToCartMsg = "Successfully added to cart";
        public String image_preview_uploadOrderErrorMsg = "Server response error while uploading order. Please try again.";
        public String image_preview_uploadOrderNetworkErrorMsg = "Network error while uploading order. Please try again.";
        public String image_preview_reviewRequestTitle = "Review App";
        public String image_preview_reviewRequestMsg = "Thank you for enjoying Talrolio. Support us and rate Talrolio on Google Play.";
        public String image_preview_reviewRequestOk = "Rate Talrolio";
        public String image_preview_reviewRequestNextTime = "Remind Me Later";
        public String image_preview_reviewRequestNo = "NO";

        public String image_preview_no_text_input = "Current frame doesn't support text input";

        public String image_preview_lowResolution = "Please adjust resizing ratio by pinch zoom or choose a different image. If you are fine with the resolution, you can still edit and keep this image.";

        public String image_preview_adjust = "Adjust";

        public String image_preview_panoramaWarning = "This design creates 3 tiles from a single image. To prevent cropping of important contents, please avoid them from being near the black lines.";

        /**
         * These three labels form one prompt: a message, a keep-editing choice and a restart
         * choice.
         */
        public String image_preview_noAppCaps = "Unable to obtain price information. Please make sure your internet is working and restart app.";
        public String image_preview_noAppCaps_edit = "Keep Editing";
        public String image_preview_noAppCaps_restart = "Restart App";

        public String image_preview_paypal_invalid = "Payment is invalid. Please make sure the data is correct and try again or email us.";
        public String image_preview_paypal_contact = "Email Us";

        public String image_preview_empty_canvasParam = "System memory is not enough. Please reboot your phone to release memory and start app again.";
        public String image_preview_coupon_not_enough_canvas = "Please choose more photos";

        /**
         * These rearrange labels are overwritten in the JP model with the same English text.
         */
        public String rearrange_headerTitle = "Rearrange";
        public String rearrange_headerNext = "Next";
        public String rearrange_instruction = "Touch and hold to drag photo";
        public String rearrange_resetList = "Some of selected photos are removed or the file path is changed. Please re-select photos.";

        public String canvas_preview_headerTitle = "Tile Review";
        public String canvas_preview_customer_info = "SHIPPING";
        public String canvas_preview_payment = "Add User Info";
        public String canvas_preview_shipping = "Add Shipping Address";

        /**
         * Both prefixes embed color and size-ratio markup and end with "\n" inside the markup, so
         * appended text starts on a new line. Neither field is overridden in initWordingJP.
         */
        public String canvas_preview_payment_prefix = "<font color='#ff0000'><size ratio='#0.75'>User:\n</size></font>";
        public String canvas_preview_shipping_prefix = "<font color='#ff0000'><size ratio='#0.75'>Shipping to:\n</size></font>";

        /**
         * %s takes the total as an already formatted price string.
         */
        public String canvas_preview_price_info = "TOTAL %s";
        /**
         * 5 gives "5 tiles". reward_format takes the count the same way.
         */
        public String canvas_preview_item_info = "%d tiles";
        public String canvas_preview_reward_format = "%d free tiles";
        public String canvas_preview_couponDiscount = "Discount";
        public String canvas_preview_tax_info = "Tax";
        public String canvas_preview_coupon = "COUPON (Optional)";
        public String canvas_preview_coupon_input = "Input coupon";
        public String canvas_preview_checkCoupon = "Check code";
        public String canvas_preview_confirm_order = "Confirm Order";

        public String canvas_preview_noPayment = "Please input user info";
        public String canvas_preview_noPayment_incorrectName = "Please input valid user name";
        public String canvas_preview_noPayment_incorrectEmail = "Please input valid email";

        public String canvas_preview_noAddress = "Please input address";
        public String canvas_preview_noAddress_incorrectName = "Please input valid receiver name";
        public String canvas_preview_noAddress_incorrectAddress = "Please input valid address";
        public String canvas_preview_noAddress_incorrectPhone = "Please input valid phone number";

        public String canvas_preview_tap_hint = "Tap to Edit";
        public String canvas_preview_shipping_info = "(Delivery in 4-8 days)";

        public String canvas_preview_notEnoughCanvas = "Choose more than 3 tiles to check out.";
        public String canvas_preview_moreCanvas = "Choose More Photos";
        /**
         * The "\n" breaks stack this label on three lines, while the SL variant holds the same
         * words on one line. Neither is set in the JP model.
         */
        public String canvas_preview_addMorePhotos = "Add\nMore\nPhotos ⊕";
        public String canvas_preview_addMorePhotosSL = "Add More Photos ⊕";

        public String edit_address_headerTitle = "Shipping  Addresses";
        public String edit_address_add = "New Shipping Address";
        public String edit_address_delete = "Delete address?";

        public String edit_payment_headerTitle = "User Info";
        public String edit_payment_add = "New User";
        public String edit_payment_delete = "Delete user?";

        public String login_form_headerTitleA = "Sign Up";
        public String login_form_headerTitleB = "Log In";
        public String login_form_loginInfo = " ";

        public String login_form_userFirstName = "First Name";
        public String login_form_userFirstNameExample = "Input First Name";
        public String login_form_userLastName = "Last Name";
        public String login_form_userLastNameExample = "Input Last Name";
        public String login_form_userEmail = "Email";
        public String login_form_userEmailExample = "email@example.com";
        public String login_form_userPassword = "Password";
        /**
         * This is a run of bullet entities kept as raw text for the password placeholder.
         */
        public String login_form_userPasswordExample = "&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;";

        public String login_form_signup = "SIGN UP";
        public String login_form_login = "LOG IN";
        public String login_form_signupTab = "Sign up";
        public String login_form_loginTab = "Log in";
        public String login_form_queryPassword = "Forgot";
        public String login_form_noNetworkMsg = "Network error. Please make sure your internet is working and try again.";
        public String login_form_or = "OR";
        public String login_form_errorEmailFormat = "Incorrect Email format";
        public String login_form_emptyPassword = "Password field is empty";
        public String login_form_loginNetworkErrorTitle = "Error";
        public String login_form_signupNetworkErrorMsg = "Sign up failed. Please make sure your internet is working and try again.";
        public String login_form_signupNetworkTimeoutMsg = "Sign up timeout. Please make sure your internet is working and try again.";
        public String login_form_loginNetworkErrorMsg = "Log in failed. Please make sure your internet is working and try again.";
        public String login_form_loginNetworkTimeoutMsg = "Log in timeout. Please make sure your internet is working and try again.";
        public String login_form_loginFail = "Log in failed!";
        public String login_form_signupFail = "Sign up failed!";
        public String login_form_noFBEmail = "Can't get email from FB account, please sign up instead";
        public String login_form_noFBFirstName = "Can't get first name from FB account, please sign up instead";
        public String login_form_noFBLastName = "Can't get last name from FB account, please sign up instead";
        public String login_form_noFirstName = "Please input user's first name";
        public String login_form_noLastName = "Please input user's last name";
        public String login_form_suspiciousEmail = "Email address seems invalid. Proceed anyway?";

        public String shipping_title = "Shipping";
        public String shipping_title2 = "Add Shipping Address";
        public String shipping_title3 = "Edit Shipping Address";
        public String shipping_headerNext = "Next";
        public String shipping_button = "CONTINUE";
        public String shipping_button2 = "DONE";
        public String shipping_firstName = "First Name";
        public String shipping_lastName = "Last Name";
        public String shipping_country = "Country";
        public String shipping_address1 = "Address 1";
        public String shipping_address2 = "Address 2";
        public String shipping_city = "City";
        public String shipping_state = "State";
        public String shipping_postcode = "Postal Code";
        public String shipping_zipcode = "ZIP Code";
        /**
         * %s receives the calling-code text. shipping_phone_s is the label without a placeholder
         * and has no JP counterpart.
         */
        public String shipping_phone = "Mobile Phone (+%s)";
        public String shipping_phone_s = "Mobile Phone";
        public String shipping_inputFirstName = "Recipient's First Name";
        public String shipping_inputLastName = "Recipient's Last Name";
        public String shipping_selectCountry = "Select Country";
        public String shipping_inputAddress1 = "House Number / Street Name";
        public String shipping_inputAddress2 = "Apt / Unit (Optional)";
        /**
         * Each of these prompts takes one %s, the country-specific label for the field, so "City"
         * gives "Input City".
         */
        public String shipping_inputCity = "Input %s";
        public String shipping_inputState = "Input %s";
        public String shipping_selectState = "Select %s";
        public String shipping_inputZipcode = "Input %s";
        public String shipping_inputZipcodeEx = "Example %s";
        /**
         * Argument 1 is a string and argument 2 an int, so ("Enter ", 10) gives "Enter 10 digits".
         */
        public String shipping_inputPhone = "%1$s%2$d digits";
        public String shipping_phoneInfoMsg = "We will only use the telephone number you provided in the case we cannot reach you via email that is regarding an order. Your phone number will not be used for the purpose of telemarketing and we will not share it with third parties.";
        public String shipping_goBack = "Go back ?";
        public String shipping_goBack2 = "Save or Quit?";
        public String shipping_goBackAdd = "Save";
        public String shipping_goBackQuit = "Quit";
        public String shipping_noRecFirstName = "Please input recipient's first name";
        public String shipping_noRecLastName = "Please input recipient's last name";
        public String shipping_noAddress = "Please input Address line 1";
        /**
         * These take the same single label argument as the input prompts, so "State" gives "Please
         * input State".
         */
        public String shipping_noCity = "Please input %s";
        public String shipping_noState = "Please input %s";
        public String shipping_noStateSelect = "Please select %s";
        public String shipping_noPhone = "Please input valid phone number";
        /**
         * This message has no JP assignment, so both models show it.
         */
        public String shipping_wrongZip = "Please input valid zip code (5-digit number)";
        public String shipping_checkCodeError = "Unable to obtain country information, please try again later.";
        public String shipping_numberOnly = "Please type in numbers.";
        public String shipping_noSupportPO = "Sorry, POST BOX address is not supported.";

        public String payment_form_title = "Add User Info";
        public String payment_form_title2 = "Edit User Info";
        public String payment_form_goBack = "Save or Quit?";
        public String payment_form_goBackAdd = "Save";
        public String payment_form_goBackQuit = "Quit";
        public String payment_form_button = "DONE";
        public String payment_form_firstName = "First Name";
        public String payment_form_lastName = "Last Name";
        public String payment_form_inputFirstName = "Input First Name";
        public String payment_form_inputLastName = "Input Last Name";

        public String payment_form_userEmail = "Email";
        public String payment_form_userEmailExample = "email@example.com";
        public String payment_form_noUserFirstName = "Please input user's first name";
        public String payment_form_noUserLastName = "Please input user's last name";

        public String order_fill_headerNext = "Next";
        public String order_fill_headerTitle = "Shopping Cart";
        public String order_fill_shipping = "Shipping";
        public String order_fill_printSurface = "Print Surface";
        public String order_fill_coupon = "Coupon (Optional)";
        public String order_fill_coupon_input = "Input coupon";
        public String order_fill_checkCoupon = "Check code";
        public String order_fill_itemCost = "Items";
        /**
         * The escaped ampersand is stored as the entity text itself, and nothing here decodes it.
         */
        public String order_fill_shippingCost = "Shipping &amp; Handling";
        public String order_fill_couponDiscount = "Discount";
        public String order_fill_taxCost = "Tax";
        public String order_fill_totalCost = "Total";
        public String order_fill_getDeliverFeeFailed = "Network error while getting deliver fee. Please try again.";
        public String order_fill_getCouponFailed = "Network error while checking coupon. Please try again.";
        public String order_fill_updateCouponFailed = "Network error while updating coupon. Please try again.";

        public String pay_pay_pal_headerTitle = "Credit Card/PayPal";
        public String pay_pay_pal_getTxStatusRetry = "Network is unstable, the payment is not complete. Please make sure your internet is working normally before trying again.";
        public String pay_pay_pal_paymentFailed = "Payment is failed. Please make sure the data is correct and try again.";
        public String pay_pay_pal_paymentSuccess = "Payment was successful";

        public String cart_networkErrorMsg = "Network error. Please make sure your internet is working and try again.";
        public String cart_mergeOrderErrorMsg = "Failed to query order (network error)";
        public String cart_mergeOrderTimoutMsg = "Failed to query order (network timeout)";
        public String cart_mergeOrderParseErrorMsg = "Failed to query order (server return error)";

        public String setting_headerTitle = "Account";
        public String setting_userInfo = "ACCOUNT";
        public String setting_noLogin = "Sign in";
        public String setting_alreadyLogin = "Signed in";
        public String setting_queryAccount = "Query and Modify Password";
        public String setting_logout = "Log out";
        public String setting_aboutUs = "Talrolio";
        public String setting_facebookFans = "Talrolio Facebook";
        public String setting_mailTo = "Email us";
        public String setting_visitUs = "Talrolio Website";
        public String setting_FAQ = "FAQ";
        /**
         * ("2.1", "(7)") gives "Version: 2.1 (7)".
         */
        public String setting_version = "Version: %1$s %2$s";
        public String setting_logoutOKMsg = "Log out ?";
        public String setting_noNetworkMsg = "Network error. Please make sure your internet is working and try again.";

        public String query_account_headerTitle = "Query";

        public String navibar_choose_product = "Shop";
        public String navibar_shopcart = "Cart";
        public String navibar_orderlist = "Orders";
        public String navibar_settings = "Account";

        public String tx_reso_low = "Image resolution is low. We don't suggest printing it. It may make blurry prints.";
        public String tx_like_print = "I like it. Just print it.";
        public String language = "English";

        /**
         * These five feed AppInfo.basicName slots 0 to 4 in this order whenever this model is
         * selected.
         */
        public String filter_basicNone = "None";
        public String filter_basicBrightness = "Brightness";
        public String filter_basicWarmth = "Warmth";
        public String filter_basicSaturation = "Saturation";
        public String filter_basicContrast = "Contrast";
        /**
         * This is copied into AppInfo.albumName[0] by initWording and setCurrentWording.
         */
        public String albumName = "Photos";

        public String mail_addr = "mailto:service@shop.example";
        /**
         * The subject, title and order prefixes have no JP assignment, so both models use this
         * text unless app caps override them.
         */
        public String mail_subject = "Customer feedback";
        public String mail_title = "Hi,\n\n";
        public String mail_order_id = "Order ID: ";
        public String mail_order_mail = "Order Email: ";

        /**
         * initWordingJP replaces this value in the JP model. Both models can still be overridden
         * through the "fb_msg" key.
         */
        public String fb_msg = "//user/FB_PAGE_ID/?nav=discover#Intent;scheme=fb-messenger;package=com.facebook.orca;end";
    }

}
