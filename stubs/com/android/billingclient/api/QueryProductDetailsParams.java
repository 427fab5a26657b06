// Stands in for Play Billing's QueryProductDetailsParams: the products (id and type) asked about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> products;

    QueryProductDetailsParams(List<Product> products) { this.products = products; }

    public List<Product> getProductList() { return products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> products;

        /**
         * A list mixing product types passes here; Play Billing's builder throws for it.
         */
        public Builder setProductList(List<Product> products) {
            if (products == null || products.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");
            this.products = new ArrayList<>(products);
            return this;
        }

        public QueryProductDetailsParams build() {
            if (products == null) throw new IllegalArgumentException("Product list must be set to a non empty list.");
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public String getProductId() { return productId; }

        public String getProductType() { return productType; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                if (productId == null) throw new IllegalArgumentException("Product id must be provided.");
                if (productType == null) throw new IllegalArgumentException("Product type must be provided.");
                return new Product(productId, productType);
            }
        }
    }
}
