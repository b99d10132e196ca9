/*
 * Loads SKU records from a JSON file once at startup and looks one up by tenant and SKU code.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class RsSkuService {

    private final RsSkuReDomain[] skuList;

    /**
     * The path comes from the rs.sku.file property; a read failure throws IOException out of the
     * constructor, so the bean is not created.
     */
    public RsSkuService(@Value("${rs.sku.file}") String skuFile) throws IOException {
        this.skuList = (RsSkuReDomain[]) JsonUtil.buildNormalBinder()
                .getJsonToObject(Files.readString(Path.of(skuFile)), RsSkuReDomain[].class);
    }

    /**
     * First match in file order, or null if none matches.
     */
    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        return Arrays.stream(skuList).filter(sku -> Objects.equals(sku.getTenantCode(), map.get("tenantCode"))
                && Objects.equals(sku.getSkuCode(), map.get("skuCode"))).findFirst().orElse(null);
    }
}
