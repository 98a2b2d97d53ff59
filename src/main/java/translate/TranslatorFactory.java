/*
 * Maps a numeric engine id to a new Translator2, creating a fresh object on each call. Ids that
 * are not listed fall back to GoogleTranslator8, the same engine as id 2.
 */
package translate;

import android.content.Context;

import com.mg.base.Logger;
import com.mg.translation.translate.AibitTranslator;
import com.mg.translation.translate.BaiduTranslator;
import com.mg.translation.translate.BaiduTranslator2;
import com.mg.translation.translate.GoogleAibitTranslator;
import com.mg.translation.translate.GoogleTranslate;
import com.mg.translation.translate.GoogleTranslator;
import com.mg.translation.translate.GoogleTranslator10;
import com.mg.translation.translate.GoogleTranslator2;
import com.mg.translation.translate.GoogleTranslator3;
import com.mg.translation.translate.GoogleTranslator4;
import com.mg.translation.translate.GoogleTranslator5;
import com.mg.translation.translate.GoogleTranslator6;
import com.mg.translation.translate.GoogleTranslator7;
import com.mg.translation.translate.GoogleTranslator8;
import com.mg.translation.translate.GoogleTranslator9;
import com.mg.translation.translate.MicrosoftTranslator;
import com.mg.translation.translate.YoudaoTranslator;

public class TranslatorFactory {

    /**
     * 创建翻译引擎
     * @param context  android的上下文
     * @param translateSource  翻译引擎的id
     */
    public static Translator2 createTranslator(Context context, int translateSource) {
        // The id is logged before the choice is made, so calls that fall back are recorded too.
        Logger.log("createTranslate ====:" + translateSource);
        if (translateSource == 16) {
            // Each id appears only once, so the order of the checks does not change the result.
            // Gaps in the numbering, such as 4 to 7, 10, 12, 13, 17, 20, 24 and 25, all fall to
            // the default.
            return new BaiduTranslator(context);
        } else if (translateSource == 2) {
            return new GoogleTranslator8(context);
        } else if (translateSource == 3) {
            return new GoogleTranslator6(context);
        } else if (translateSource == 15) {
            return new MicrosoftTranslator(context);
        } else if (translateSource == 14) {
            return new GoogleTranslator3(context);
        } else if (translateSource == 1) {
            return new BaiduTranslator2(context);
        } else if (translateSource == 18) {
            return new GoogleTranslator(context);
        } else if (translateSource == 19) {
            return new GoogleTranslator7(context);
        } else if (translateSource == 11) {
            return new GoogleTranslator5(context);
        }else if (translateSource == 8) {
            return new GoogleTranslator2(context);
        }else if (translateSource == 9) {
            return new GoogleTranslate(context);
        }else if (translateSource == 22) {
            // Ids 22 and 23 both build YoudaoTranslator with the same argument.
            return new YoudaoTranslator(context);
        }else if (translateSource == 23) {
            return new YoudaoTranslator(context);
        }else if (translateSource == 26) {
            return new GoogleTranslator4(context);
        }else if (translateSource == 27) {
            return new GoogleAibitTranslator(context);
        }else if (translateSource == 28) {
            return new AibitTranslator(context);
        }else if (translateSource == 29) {
            return new GoogleTranslator9(context);
        }else if (translateSource == 21) {
            return new GoogleTranslator10(context);
        }

        // An unlisted id, such as 4 or 100, ends here and gets an engine rather than null or an
        // exception.
        return new GoogleTranslator8(context);
    }

}
