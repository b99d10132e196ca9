/*
 * Web endpoints for quotation sheets (报价单) and their goods lines, mapped under
 * /web/eq/eqAuctionEnroll. Each handler reads request parameters or a JSON string and stamps the
 * tenant code, and on most handlers the channel code, taken from the request. It then hands the
 * work to the enroll or goods service repository. Creating a sheet first looks up every goods
 * line's SKU through rsSkuService and copies the SKU data onto the line. The sheet page query
 * turns a single creation day into start and end time bounds.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.bo.HtmlJsonReBeanDebug;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/web/eq/eqAuctionEnroll", name = "报价单")
public class EqAuctionEnrollCon extends SpringmvcController {

    /**
     * The enroll repository handles sheet create, update and paging, the goods repository handles
     * goods paging and deletion, and rsSkuService resolves SKUs by code.
     */
    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;
    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    @Autowired
    private RsSkuService                    rsSkuService;

    /*
     * 上下文环境
     */
    @Override
    protected String getContext() {
        // Context key this controller supplies to the SpringmvcController base class.
        return "eqAuctionEnroll";
    }

    /**
     * 添加报价单
     *
     * @apiNote 添加报价单
     * @param eqAuctionEnrollStr
     * @return HtmlJsonReBean {code , massage}
     */
    @RequestMapping(value = "createEqAuctionEnroll.json", name = "添加报价单")
    public HtmlJsonReBean createEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        // Prefix for every log line of this call, so one request's entries can be found together.
        String FUNC_CODE = "createEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE, "start");

        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);

        // A blank or missing JSON string is rejected before parsing, with code "error".
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but null");
        }
        EqAuctionEnrollReDomain eqAuctionEnroll = (EqAuctionEnrollReDomain)
                JsonUtil.buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));
        // A null result from the binder is treated as a parse failure.
        if (eqAuctionEnroll == null) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        // Tenant and channel always come from the request, replacing any values the JSON carried.
        eqAuctionEnroll.setTenantCode(getTenantCode(request));
        eqAuctionEnroll.setChannelCode(getChannelCode(request));

        // 校验,补充商品信息
        if (eqAuctionEnroll.getEqAuctionGoodsDomainList() != null) {
            for (EqAuctionGoodsDomain target : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
                String skuCode = target.getSkuCode();
                if (StringUtils.isBlank(skuCode)) {
                    return new HtmlJsonReBean("skuCode is empty");
                }
                HashMap<String, Object> dParam = new HashMap<>();
                dParam.put("tenantCode", getTenantCode(request));
                dParam.put("channelCode", getChannelCode(request));
                dParam.put("skuCode", skuCode);
                logger.error(FUNC_CODE + "getSkuByCode", dParam);

                // The lookup is scoped by tenant, channel and skuCode, so a SKU from another
                // tenant or channel counts as not found.
                RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(dParam);
                logger.error(FUNC_CODE + "skuByCode", JsonUtil.buildNonEmptyBinder().toJson(skuByCode));

                if (skuByCode == null) {
                    return new HtmlJsonReBean(String.format("sku of skuCode(%s) is not exists", skuCode));
                }
                // Spring copies every property whose name and type match from the SKU onto the
                // goods line. Client-sent values for those properties are overwritten. goodsSpec1
                // then takes the SKU name.
                BeanUtils.copyProperties(skuByCode, target);
                target.setGoodsSpec1(skuByCode.getSkuName());
            }
        }

        HtmlJsonReBeanDebug htmlJsonReBean = eqAuctionEnrollServiceRepository.createAuctionEnroll(eqAuctionEnroll);
        logger.error(FUNC_CODE + "createAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean));

        // The debug map is logged above and then dropped, so it never reaches the HTTP response.
        htmlJsonReBean.setDebugMsg(null);

        return htmlJsonReBean;
    }

    /**
     * 查询报价单
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEqAuctionEnrollPage.json", name = "查询报价单")
    public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionEnrollPage(HttpServletRequest request) {
        String FUNC_CODE = "queryEqAuctionEnrollPage ----> ";
        logger.error(FUNC_CODE, "start");
        // If the base controller yields no parameter map, the caller gets null rather than an
        // empty page.
        Map<String, Object> map = assemMapParam(request);
        if (map == null) {
            return null;
        }
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", getChannelCode(request));

        // 使用 gmtCreateDay
        String gmtCreateDay = (String) map.get("gmtCreateDay");
        // gmtCreateDay is read as yyyy-MM-dd and widened to the whole day. Re-formatting the
        // parsed date zero-pads it, so a month sent as 3 comes back as 03 in both "... 00:00:00"
        // and "... 23:59:59".
        if (gmtCreateDay != null && !gmtCreateDay.isEmpty()) {
            try {
                SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = inputSdf.parse(gmtCreateDay);

                String gmtCreateQstart = inputSdf.format(date) + " 00:00:00";
                String gmtCreateQend = inputSdf.format(date) + " 23:59:59";

                // 按当天起止时间查询
                map.put("gmtCreateQstart", gmtCreateQstart);
                map.put("gmtCreateQend", gmtCreateQend);
            } catch (Exception e) {
                logger.error(FUNC_CODE + "date parsing error", e);
            }
        }
        logger.error(FUNC_CODE + "map", map);

        return eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(map);
    }

    /**
     * 查询报价单商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEqAuctionGoodsPage.json", name = "查询报价单商品")
    public SupQueryResult<EqAuctionGoodsDomain> queryEqAuctionGoodsPage(HttpServletRequest request,
            String auctionEnrollCode) {
        String FUNC_CODE = "queryEqAuctionGoodsPage ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "auctionEnrollCode", auctionEnrollCode);

        // A blank sheet code returns an empty result instead of querying goods with no sheet
        // filter.
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new SupQueryResult<>();
        }
        Map<String, Object> map = assemMapParam(request);
        logger.error(FUNC_CODE + "map", map);

        if (map == null) {
            return new SupQueryResult<>();
        }
        // Only the tenant code is added here, not the channel. auctionEnrollCode replaces any
        // same-named entry already in the map.
        map.put("tenantCode", getTenantCode(request));
        map.put("auctionEnrollCode", auctionEnrollCode);

        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map);
    }

    /**
     * 更新报价单(不更新商品)
     *
     * @apiNote 更新报价单
     * @param eqAuctionEnrollStr
     * @return HtmlJsonReBean {code , massage}
     */
    @RequestMapping(value = "updateEqAuctionEnroll.json", name = "更新报价单(不更新商品)")
    public HtmlJsonReBean updateEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        String FUNC_CODE = "updateEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE, "start");

        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);

        // The update follows the create's parsing and validation but makes no SKU lookup. The
        // parsed domain goes to the repository as-is once tenant and channel are stamped.
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but null");
        }
        EqAuctionEnrollReDomain eqAuctionEnroll = (EqAuctionEnrollReDomain)
                JsonUtil.buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));
        if (eqAuctionEnroll == null) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        eqAuctionEnroll.setTenantCode(getTenantCode(request));
        eqAuctionEnroll.setChannelCode(getChannelCode(request));

        return eqAuctionEnrollServiceRepository.updateAuctionEnroll(eqAuctionEnroll);
    }

    /**
     * 添加报价单商品
     *
     * @apiNote 添加报价单商品
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "addEqAuctionGoods.json", name = "添加报价单商品")
    public HtmlJsonReBean addEqAuctionGoods(HttpServletRequest request) {
        return new HtmlJsonReBean("TODO");
    }

    /**
     * 删除报价单商品
     *
     * @apiNote 删除报价单商品
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteEqAuctionGoods.json", name = "删除报价单商品")
    public HtmlJsonReBean deleteEqAuctionGoods(HttpServletRequest request,
            @RequestParam(required = false) List<String> auctionGoodsCodes) {
        // With required=false, a missing parameter arrives as null and gets this error bean
        // instead of a framework binding error. An empty list is passed on to the repository.
        if (auctionGoodsCodes == null) {
            return new HtmlJsonReBean("error", "param auctionGoodsCodes is required but null");
        }
        // The request's tenant code scopes which goods codes the repository deletes.
        return eqAuctionGoodsServiceRepository.deleteAuctionGoods(getTenantCode(request), auctionGoodsCodes);

    }

    /**
     * 更新报价单商品
     *
     * @apiNote 更新报价单商品
     * @return HtmlJsonReBean {code , massage}
     */
    @RequestMapping(value = "updateEqAuctionGoods.json", name = "更新报价单商品")
    public HtmlJsonReBean updateEqAuctionGoods(HttpServletRequest request) {
        return new HtmlJsonReBean("TODO");
    }
}
