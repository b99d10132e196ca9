/*
 * Keeps auction goods in an in-memory list and supplies the code counter and page helper that
 * EqAuctionEnrollServiceRepository also uses. Goods are saved under a new code, queried by tenant
 * and enroll code, and deleted by tenant and a list of codes.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Service;

@Service
public class EqAuctionGoodsServiceRepository {

    /**
     * Static, so one sequence serves both prefixes: if an enroll takes AE1, its first goods gets
     * AG2.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final List<EqAuctionGoodsDomain> goodsList = new CopyOnWriteArrayList<>();

    static String newCode(String prefix) {
        return prefix + SEQUENCE.incrementAndGet();
    }

    /**
     * total counts every match before paging. startRow and rows must be Integer values, as
     * assemMapParam supplies; with startRow 1 and rows 1, only the second match is returned.
     */
    static <T> SupQueryResult<T> page(List<T> matches, Map<String, Object> map) {
        SupQueryResult<T> result = new SupQueryResult<>();
        result.setTotal(matches.size());
        result.setList(matches.stream().skip((Integer) map.get("startRow")).limit((Integer) map.get("rows")).toList());
        return result;
    }

    public HtmlJsonReBean saveAuctionGoods(EqAuctionGoodsDomain eqAuctionGoods) {
        eqAuctionGoods.setAuctionGoodsCode(newCode("AG"));
        goodsList.add(eqAuctionGoods);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setDataObj(eqAuctionGoods.getAuctionGoodsCode());
        return htmlJsonReBean;
    }

    public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String, Object> map) {
        return page(goodsList.stream()
                .filter(goods -> Objects.equals(goods.getTenantCode(), map.get("tenantCode"))
                        && Objects.equals(goods.getAuctionEnrollCode(), map.get("auctionEnrollCode")))
                .toList(), map);
    }

    /**
     * Goods of other tenants stay even if their codes are listed, and the reply reports success
     * even when nothing was removed.
     */
    public HtmlJsonReBean deleteAuctionGoods(String tenantCode, List<String> auctionGoodsCodes) {
        goodsList.removeIf(goods -> Objects.equals(goods.getTenantCode(), tenantCode)
                && auctionGoodsCodes.contains(goods.getAuctionGoodsCode()));
        return new HtmlJsonReBean();
    }
}
