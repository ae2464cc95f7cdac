package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.module.gameproduct.PriceCallback;
import com.jalrolia.gamepower.utils.GameDetailBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price head of the game page: free, no price, the lowest price in yuan and the member price. */
@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest {

    @Test
    public void priceHeadFollowsTheFirstRegionAndThePlatformsMembership() {
        assertEquals("免费|", head(3, 0, 0, 0));
        assertEquals("暂无价格|", head(3, -1, -1, 0));
        // No member price on a platform without membership, whatever plus_discount says.
        assertEquals("历史最低：¥258.34|", head(3, 28080, 0, 25834));
        assertEquals("历史最低：¥258.34||Plus会员HK$234", head(6, 28080, 23400, 25834));
        assertEquals("历史最低：¥258.34||Plus会员免费", head(2, 28080, 0, 25834));
        assertEquals("历史最低：¥258.34||金会员HK$234", head(4, 28080, 23400, 25834));
    }

    @Test
    public void aSecondBindOfTheSameViewShowsTheMemberPriceOnce() {
        // the page binds its price head again on each return to it
        assertEquals("历史最低：¥258.34||Plus会员HK$234", head(6, 28080, 23400, 25834, 2));
    }

    private static String head(int platform, int discount, int plus, int cnyLowest) {
        return head(platform, discount, plus, cnyLowest, 1);
    }

    /** The texts of the price head as "price|member", bound (binds times) from the reply the server sends. */
    private static String head(int platform, int discount, int plus, int cnyLowest, int binds) {
        String json = "{\"platform\":[" + platform + "],\"price_list\":[{\"c_name\":\"港区\",\"region\":\"港区\",\"symbol\":\"HK$\",\"currency\":\"HKD\","
                + "\"initial\":46800,\"discount\":" + discount + ",\"plus_discount\":" + plus + ",\"cny_lowest_price\":" + cnyLowest + "}]}";
        GameProductBean product = new Gson().fromJson(json, GameProductBean.class);
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_game_detail_price, null);
        for (int i = 0; i < binds; i++) {
            GameDetailBinder.bindPriceSection(view, product, new PriceCallback() {
            });
        }
        return ((TextView) view.findViewById(R.id.tv_discount_price)).getText() + "|" + ((TextView) view.findViewById(R.id.tv_plus_price)).getText();
    }
}
