/*
 * Drives the enroll endpoints end to end through MockMvc as tenant T1, with the channel held in a
 * field. Each test creates its own enroll and checks only rows carrying that enroll's code, since
 * the repositories keep data from other tests in memory.
 */
package cn.com.qj.bff.controller.eq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class EqAuctionEnrollConTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * JUnit makes a new instance per test by default, so switching to C2 in one test does not
     * carry into the others.
     */
    private String channelCode = "C1";

    /**
     * params alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException. The
     * response JSON is read with the given JsonPath.
     */
    private Object call(String jsonPath, String url, String... params) throws Exception {
        var request = post("/web/eq/eqAuctionEnroll/" + url + ".json")
                .header("tenantCode", "T1").header("channelCode", channelCode);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JsonPath.read(mockMvc.perform(request).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8), jsonPath);
    }

    private Object create(String jsonPath, String goods) throws Exception {
        return call(jsonPath, "createEqAuctionEnroll", "eqAuctionEnrollStr",
                "{\"eqAuctionGoodsDomainList\":[" + goods + "]}");
    }

    /**
     * Creates an enroll holding SKU1 then SKU2 and returns its code from dataObj.
     */
    private String create() throws Exception {
        return (String) create("$.dataObj", "{\"skuCode\":\"SKU1\"},{\"skuCode\":\"SKU2\"}");
    }

    @Test
    void createThenQueryGoodsPage() throws Exception {
        // page 2 with rows 1 gives startRow 1, so only the second goods comes back.
        assertEquals(List.of("热轧卷板"), call("$.list[*].goodsSpec1", "queryEqAuctionGoodsPage",
                "auctionEnrollCode", create(), "page", "2", "rows", "1"));
    }

    @Test
    void updateThenQueryEnrollsOfDay() throws Exception {
        String code = create();
        call("$.success", "updateEqAuctionEnroll", "eqAuctionEnrollStr",
                "{\"auctionEnrollCode\":\"" + code + "\",\"auctionEnrollName\":\"q2\"}");
        String path = "$.list[?(@.auctionEnrollCode=='" + code + "')].auctionEnrollName";
        // Found by today's date but not by 2020-01-01. Used as a start bound, that date admits the
        // enroll, and used as an end bound, it excludes it.
        assertEquals(List.of("q2"), call(path, "queryEqAuctionEnrollPage", "gmtCreateDay", LocalDate.now() + ""));
        assertEquals(List.of(), call(path, "queryEqAuctionEnrollPage", "gmtCreateDay", "2020-01-01"));
        assertEquals(List.of("q2"), call(path, "queryEqAuctionEnrollPage", "gmtCreateQstart", "2020-01-01"));
        assertEquals(List.of(), call(path, "queryEqAuctionEnrollPage", "gmtCreateQend", "2020-01-01"));
        // Enrolls are filtered by channel, so from C2 the enroll created under C1 is not found.
        channelCode = "C2";
        assertEquals(List.of(), call(path, "queryEqAuctionEnrollPage"));
    }

    @Test
    void deleteGoods() throws Exception {
        String code = create();
        // Goods keep insertion order, so the first listed is SKU1, and deleting it leaves SKU2.
        call("$.success", "deleteEqAuctionGoods", "auctionGoodsCodes",
                (String) call("$.list[0].auctionGoodsCode", "queryEqAuctionGoodsPage", "auctionEnrollCode", code));
        assertEquals(List.of("SKU2"), call("$.list[*].skuCode", "queryEqAuctionGoodsPage", "auctionEnrollCode", code));
    }

    @Test
    void errorsAreFailures() throws Exception {
        // Each case must report failure: blank and malformed JSON, goods without a skuCode or with
        // an unknown one, an update naming no enroll, and a delete naming no goods.
        assertEquals("error", call("$.sysRecode", "createEqAuctionEnroll", "eqAuctionEnrollStr", " "));
        assertEquals(false, call("$.success", "createEqAuctionEnroll", "eqAuctionEnrollStr", "{"));
        assertEquals("skuCode is empty", create("$.msg", "{}"));
        assertEquals("sku of skuCode(X) is not exists", create("$.msg", "{\"skuCode\":\"X\"}"));
        assertEquals(false, call("$.success", "updateEqAuctionEnroll", "eqAuctionEnrollStr", "{}"));
        assertEquals(false, call("$.success", "deleteEqAuctionGoods"));
    }
}
