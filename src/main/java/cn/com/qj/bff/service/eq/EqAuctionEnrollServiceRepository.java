/*
 * Keeps auction enrolls in an in-memory list, so they last only while the application runs.
 * Creation gives the enroll a code and time, stamps each carried goods with that code and the
 * enroll's tenant, saves it through EqAuctionGoodsServiceRepository, then stores the enroll with
 * its goods list cleared. Queries filter stored enrolls and page them with the goods repository's
 * helper.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.bo.HtmlJsonReBeanDebug;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EqAuctionEnrollServiceRepository {

    /**
     * Copy-on-write list, so update walks a snapshot and a concurrent create cannot break the
     * loop.
     */
    private final List<EqAuctionEnrollReDomain> enrollList = new CopyOnWriteArrayList<>();

    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;

    public HtmlJsonReBeanDebug createAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnroll) {
        String auctionEnrollCode = EqAuctionGoodsServiceRepository.newCode("AE");
        eqAuctionEnroll.setAuctionEnrollCode(auctionEnrollCode);
        eqAuctionEnroll.setGmtCreate(new Date());
        HtmlJsonReBeanDebug htmlJsonReBean = new HtmlJsonReBeanDebug();
        // Without a goods list the enroll is stored with no goods.
        if (eqAuctionEnroll.getEqAuctionGoodsDomainList() != null) {
            for (EqAuctionGoodsDomain goods : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
                goods.setAuctionEnrollCode(auctionEnrollCode);
                goods.setTenantCode(eqAuctionEnroll.getTenantCode());
                htmlJsonReBean.putMsg(goods.getSkuCode(), eqAuctionGoodsServiceRepository.saveAuctionGoods(goods));
            }
        }
        // Cleared so the stored enroll keeps no goods; goods are read back only through the goods
        // repository.
        eqAuctionEnroll.setEqAuctionGoodsDomainList(null);
        enrollList.add(eqAuctionEnroll);
        htmlJsonReBean.setDataObj(auctionEnrollCode);
        return htmlJsonReBean;
    }

    public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String, Object> map) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A missing bound defaults to the enroll's own time and so always passes. Bare dates work
        // as text bounds: "2020-01-01" sorts before "2020-01-01 00:00:00", so as gmtCreateQstart
        // it admits that day, while as gmtCreateQend it excludes the whole day.
        return EqAuctionGoodsServiceRepository.page(enrollList.stream().filter(enroll -> {
            String gmtCreate = sdf.format(enroll.getGmtCreate());
            return Objects.equals(enroll.getTenantCode(), map.get("tenantCode"))
                    && Objects.equals(enroll.getChannelCode(), map.get("channelCode"))
                    && gmtCreate.compareTo((String) map.getOrDefault("gmtCreateQstart", gmtCreate)) >= 0
                    && gmtCreate.compareTo((String) map.getOrDefault("gmtCreateQend", gmtCreate)) <= 0;
        }).toList(), map);
    }

    /**
     * Only the name is copied, onto the first enroll matching both tenant and code.
     */
    public HtmlJsonReBean updateAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnroll) {
        for (EqAuctionEnrollReDomain enroll : enrollList) {
            if (Objects.equals(enroll.getTenantCode(), eqAuctionEnroll.getTenantCode())
                    && Objects.equals(enroll.getAuctionEnrollCode(), eqAuctionEnroll.getAuctionEnrollCode())) {
                enroll.setAuctionEnrollName(eqAuctionEnroll.getAuctionEnrollName());
                return new HtmlJsonReBean();
            }
        }
        // This constructor leaves success false.
        return new HtmlJsonReBean("error", "auctionEnrollCode is not exists");
    }
}
